package j4;

import android.os.RemoteException;
import android.widget.TextView;

import com.google.android.gms.maps.model.LatLng;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for the Google Maps SDK's map delegate: keeps markers, camera, type, UI and my-location, shown as text. */
public class b_2 {
    public final List<c_2> markers = new ArrayList<>();
    public final d_2 ui = new d_2(this);
    public LatLng target;
    public float zoom;
    public int type = 1;
    public boolean myLocation;
    public TextView view;

    /** Sets the map type. */
    public void j0(int type) throws RemoteException {
        this.type = type;
        show();
    }

    public void show() {
        if (view == null) {
            return;
        }
        StringBuilder text = new StringBuilder("Map type " + type + ", camera " + target + " zoom " + zoom
                + ", my location " + myLocation + ", UI Q3 " + ui.q3 + " d3 " + ui.d3 + " a1 " + ui.a1);
        for (c_2 marker : markers) {
            text.append("\nMarker ").append(marker.spec.position).append(" ").append(marker.spec.title);
            if (marker.spec.icon != null) {
                text.append(" hue ").append(marker.spec.icon.hue);
            }
        }
        view.setText(text);
    }
}
