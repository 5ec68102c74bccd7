package b3;

/** Stand-in for the Mobile Ads request data; the app adds no keywords or targeting, so it holds none. */
public final class h2_2 {
}
