package k4;

/** Stand-in for the Google Maps SDK's marker, over its delegate `a`. */
public class a_2 {
    public final j4.c_2 a;

    public a_2(j4.c_2 a) {
        this.a = a;
    }
}
