package adcore;

/** Stand-in for the Mobile Ads error of a failed load or show. */
public class LoadAdError extends AdError {
}
