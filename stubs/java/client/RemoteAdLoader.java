package client;

import b3.h2_2;

/** Stand-in for the Mobile Ads loader an AdLoader sends its requests to. */
public interface RemoteAdLoader {
    void load(h2_2 request);
}
