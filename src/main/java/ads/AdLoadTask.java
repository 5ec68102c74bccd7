/*
 * Carries one of three deferred jobs, chosen by the constructor used and recorded in mode. The
 * arguments are stored untyped in first, second, third and name, and run casts them back. Mode 0
 * loads an interstitial ad, passing any IllegalStateException with the label InterstitialAd.load
 * to t30.c(context).a instead of throwing. Mode 1 checks Google Play services availability. It
 * then either hands a b5_2 job to the client or answers the receiver with an empty byte array. Any
 * other mode builds an event from the stored name and bundle and passes it on.
 */
package ads;

import android.content.Context;
import android.os.Bundle;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailabilityLight;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.internal.ads.ny;
import com.google.android.gms.internal.ads.sx;
import com.google.android.gms.internal.ads.t30;
import com.google.android.gms.internal.measurement.u0_2;
import com.google.android.gms.measurement.internal.AppMeasurementDynamiteService;
import com.google.android.gms.measurement.internal.b5_2;
import com.google.android.gms.measurement.internal.i6_2;
import com.google.android.gms.measurement.internal.l5_2;
import com.google.android.gms.measurement.internal.t3_2;
import com.google.android.gms.measurement.internal.u;

public final class AdLoadTask implements Runnable {

    /**
     * Picks the branch in run: the first two constructors set 0 and 1, and the third sets 2, which
     * falls to default.
     */
    public final int mode;
    /**
     * The type of each field depends on mode. In mode 0 first is the Context and third the
     * LoadCallback, while in mode 1 first is the u0_2 receiver and third the service.
     */
    public final Object first;
    public final String name;
    public final Object second, third;

    public AdLoadTask(Context context, String adUnitId, AdRequest adRequest, LoadCallback loadCallback) {

        mode = 0;
        this.first = context;
        this.name = adUnitId;
        this.second = adRequest;
        this.third = loadCallback;
    }

    public AdLoadTask(AppMeasurementDynamiteService appMeasurementDynamiteService, u0_2 receiver,
                      u event, String str) {

        mode = 1;
        this.third = appMeasurementDynamiteService;
        this.first = receiver;
        this.second = event;
        this.name = str;
    }

    public AdLoadTask(ny nyVar, String str, Bundle bundle){

        mode = 2;
        this.third = nyVar;
        this.name = str;
        // This mode always uses the fixed string "_err", later passed as the second argument to
        // s0.
        this.first = "_err";
        this.second = bundle;
    }

    @Override
    public final void run() {

        switch (mode) {
            case 0: {

                Context context = (Context) first;
                String adUnitId = name;
                AdRequest adRequest = (AdRequest) second;
                LoadCallback loadCallback = (LoadCallback) third;

                try {
                    // This is the same call InterstitialLoader.load makes when it does not post
                    // this task, so both paths load the same way.
                    new sx(context, adUnitId).f(adRequest.a, loadCallback);
                } catch (IllegalStateException e) {
                    t30.c(context).a(e, "InterstitialAd.load");
                }

                break;
            }
            case 1: {

                l5_2 client = ((AppMeasurementDynamiteService) third).p.x();
                u0_2 receiver = (u0_2) first;
                u data = (u) second;
                String str = name;
                client.f();
                client.g();
                t3_2 settings = client.a.z();

                // 12451000 is the minimum version argument of the availability check.
                int isGooglePlayServicesAvailable = GoogleApiAvailabilityLight.getInstance().isGooglePlayServicesAvailable(settings.a.a, 12451000);
                // Any result other than SUCCESS ends the task early. The receiver gets an empty byte
                // array and nothing is bundled.
                if (isGooglePlayServicesAvailable != ConnectionResult.SUCCESS) {
                    client.a.A().i.a("Not bundling data. Service unavailable or out of date");
                    client.a.z().F(receiver, new byte[0]);
                    return;
                }

                // Reached only on SUCCESS; the job is built from the client, event, name and
                // receiver.
                client.r(new b5_2(client, data, str, receiver));

                break;
            }
            default: {

                // Builds the event from name, "_err", the bundle, the origin "auto" and the
                // current time from b(). checkNotNull throws NullPointerException if s0 returns
                // null, before h is called.
                u event = ((i6_2) ((ny) third).q).Q().s0(name,(String) first, (Bundle) second, "auto", ((i6_2) ((ny) third).q).b().currentTimeMillis(), false, true);
                ((i6_2) ((ny) third).q).h(Preconditions.checkNotNull(event), name);

                break;
            }
        }
    }
}
