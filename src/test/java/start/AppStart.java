/*
 * Runs with native graphics so screenshots hold real pixels, and keeps NumberApiServer up on port
 * 443 for the whole walk. Providers are created from PackageManager info before any activity. The
 * loop then handles one screen per recorded activity start: it idles one second before capturing,
 * then fifteen seconds so timed transitions fire. It stops when no further start is recorded.
 */
package start;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ContentProvider;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * README's start command (not part of the test run): starts the application, creates the content
 * providers that the manifest declares (as Android does) and starts the launcher that the manifest
 * names, lets the main looper run, follows each screen the app opens, and for each one prints its
 * visible texts and writes target/screens/N-Name.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

    @Test
    public void start() throws Exception {
        try (AutoCloseable server = numberapi.NumberApiServer.start(443)) {
            Application app = RuntimeEnvironment.getApplication();
            for (ProviderInfo info : app.getPackageManager()
                    .getPackageInfo(app.getPackageName(), PackageManager.GET_PROVIDERS).providers) {
                // create(info) hands each provider its manifest info, including the authority.
                Robolectric.buildContentProvider(
                        Class.forName(info.name).asSubclass(ContentProvider.class)).create(info);
            }
            // Gives null when no launcher activity is declared, and then no screen is run.
            Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
            File screens = new File("target/screens");
            // The folder is relative to the working directory.
            screens.mkdirs();
            for (int n = 1; intent != null; n++) {
                Class<? extends Activity> screen =
                        Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
                Activity activity = Robolectric.buildActivity(screen, intent).setup().get();
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
                System.out.println("== " + screen.getSimpleName());
                View root = activity.getWindow().getDecorView();
                printTexts(root);
                File png = new File(screens, n + "-" + screen.getSimpleName() + ".png");
                writePng(root, png);
                System.out.println("   (" + png + ")");
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(15));
                // Each call takes one recorded start; null ends the loop.
                intent = shadowOf(app).getNextStartedActivity();
            }
        }
    }

    /**
     * Walks the tree depth first. isShown is false when the view or an ancestor is not visible, so
     * whole hidden subtrees are skipped. Buttons are TextViews, so their labels print too.
     */
    private static void printTexts(View view) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("   " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }

    private static void writePng(View root, File file) throws Exception {
        // The bitmap matches the decor view's laid-out size; a zero width or height makes
        // createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality value has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
