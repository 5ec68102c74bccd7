package x2;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.media.b_2;

import adcore.LoadAdError;

/** Stand-in for the Mobile Ads app-open ad: b() reports shown, then dismissed a second later, to the callback a() set. */
public class a_2 {
    public b_2 callback;

    public void a(b_2 callback) {
        this.callback = callback;
    }

    public void b(Activity activity) {
        Handler handler = new Handler(Looper.getMainLooper());
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (callback != null) callback.e();
            }
        });
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (callback != null) callback.c();
            }
        }, 1000);
    }

    /** The app-open load callback: e() loaded, d() failed. */
    public abstract static class a_3 {
        public abstract void e(Object ad);

        public abstract void d(LoadAdError loadAdError);
    }
}
