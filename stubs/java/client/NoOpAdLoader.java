package client;

import b3.h2_2;

/** Stand-in for the Mobile Ads fallback loader used when no loader could be built: it loads nothing. */
public final class NoOpAdLoader implements RemoteAdLoader {
    public final NoOpAdLoaderDelegate delegate;

    public NoOpAdLoader(NoOpAdLoaderDelegate delegate) {
        this.delegate = delegate;
    }

    @Override
    public void load(h2_2 request) {
    }
}
