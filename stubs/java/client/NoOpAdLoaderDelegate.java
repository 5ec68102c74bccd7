package client;

/** Stand-in for the Mobile Ads fallback loader's remote side, which has nothing to serve. */
public final class NoOpAdLoaderDelegate {
}
