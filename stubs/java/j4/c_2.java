package j4;

import android.os.RemoteException;

import com.google.android.gms.maps.model.MarkerOptions;

/** Stand-in for the Google Maps SDK's marker delegate: one marker on the map. */
public class c_2 {
    final b_2 map;
    public final MarkerOptions spec;

    public c_2(b_2 map, MarkerOptions spec) {
        this.map = map;
        this.spec = spec;
    }

    /** Removes the marker from the map. */
    public void f() throws RemoteException {
        map.markers.remove(this);
        map.show();
    }
}
