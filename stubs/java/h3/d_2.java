package h3;

/** Stand-in for the Google Maps SDK's bitmap descriptor: here the marker hue it was made from. */
public class d_2 {
    public final float hue;

    public d_2(float hue) {
        this.hue = hue;
    }
}
