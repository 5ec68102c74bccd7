package adsapi;

/** Stand-in for the Mobile Ads response info: which adapter served the ad. */
public final class AdResponse {
    public final String adapter;

    public AdResponse(String adapter) {
        this.adapter = adapter;
    }
}
