package adcore;

/** Stand-in for the Mobile Ads error. */
public class AdError {
    public String message;
}
