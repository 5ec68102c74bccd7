package markers;

import com.google.android.gms.maps.model.LatLng;

import h3.d_2;

/** Stand-in for the Google Maps SDK's marker options: position, title and icon. */
public class MarkerSpec {
    public LatLng position;
    public String title;
    public d_2 icon;

    public void setPosition(LatLng position) {
        this.position = position;
    }
}
