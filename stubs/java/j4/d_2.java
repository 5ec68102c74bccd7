package j4;

import android.os.RemoteException;

/** Stand-in for the Google Maps SDK's UI settings delegate: the three switches the app turns on. */
public class d_2 {
    final b_2 map;
    public boolean q3, d3, a1;

    public d_2(b_2 map) {
        this.map = map;
    }

    public void Q3(boolean enabled) throws RemoteException {
        q3 = enabled;
        map.show();
    }

    public void d3(boolean enabled) throws RemoteException {
        d3 = enabled;
        map.show();
    }

    public void a1(boolean enabled) throws RemoteException {
        a1 = enabled;
        map.show();
    }
}
