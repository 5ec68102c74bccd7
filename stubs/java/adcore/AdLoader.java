/*
 * Loads directly; Mobile Ads also catches and logs remote failures.
 */
package adcore;

import android.content.Context;

import client.AdRequestConverter;
import client.RemoteAdLoader;

import com.google.android.gms.ads.AdRequest;

/** Stand-in for the Mobile Ads native ad loader. */
public class AdLoader {
    public final Context context;
    public final RemoteAdLoader loader;
    public final AdRequestConverter converter;

    public AdLoader(Context context, RemoteAdLoader loader, AdRequestConverter converter) {
        this.context = context;
        this.loader = loader;
        this.converter = converter;
    }

    public void loadAd(AdRequest request) {
        loader.load(converter.a(context, request.a));
    }
}
