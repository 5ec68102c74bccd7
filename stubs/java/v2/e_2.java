package v2;

/** Stand-in for the Mobile Ads banner size (width and height in dp; d marks an anchored adaptive size). */
public final class e_2 {
    /** The standard 320x50 banner. */
    public static final e_2 i = new e_2(320, 50);
    /** The invalid size, for when no size can be computed. */
    public static final e_2 q = new e_2(0, 0);

    public final int width, height;
    public boolean d;

    public e_2(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
