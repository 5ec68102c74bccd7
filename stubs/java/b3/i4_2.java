package b3;

/** Stand-in for the Mobile Ads app-open options: the screen orientation (1 portrait). */
public final class i4_2 {
    public final int orientation;

    public i4_2(int orientation) {
        this.orientation = orientation;
    }
}
