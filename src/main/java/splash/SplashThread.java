package splash;

import android.app.Activity;
import android.content.Intent;

import com.lansaria.location.StartScreen;

/**
 * Waits while the splash animations play, then opens StartScreen and closes the splash.
 */
public class SplashThread extends Thread {

    public final Activity activity;

    public SplashThread(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        try {
            // As long as the longest splash animation (alpha, 3000 ms).
            sleep(3000);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        activity.runOnUiThread(new Runnable() {
            public void run() {
                activity.startActivity(new Intent(activity, StartScreen.class));
                activity.finish();
            }
        });
    }
}
