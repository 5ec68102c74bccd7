/*
 * Resolves the launcher activity through the package manager, as a home screen would, and checks
 * that it is SpalshActivity running under MyApplication. It then starts that activity with the
 * launch intent and checks that the first text in its content view is the app name. The test
 * passes only when the manifest's launcher entry, its application class and the loading layout all
 * agree.
 */
package com.lansaria.location;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lansaria.location.activities.MyApplication;
import com.lansaria.location.activities.SpalshActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The launcher named by the manifest starts under the manifest's application and shows its layout. */
@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

    @Test
    public void launcherStartsAndShowsLoadingLayout() {
        Context context = RuntimeEnvironment.getApplication();
        assertTrue(context instanceof MyApplication);
        // This intent comes from the manifest's launcher entry, not from a class named in code.
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        assertEquals(SpalshActivity.class.getName(), launch.getComponent().getClassName());

        Activity activity = Robolectric.buildActivity(SpalshActivity.class, launch).setup().get();
        // The first child of the content root is the loading layout, and that layout's own first
        // child must be a TextView.
        ViewGroup loading = (ViewGroup) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals(context.getString(R.string.app_name), ((TextView) loading.getChildAt(0)).getText().toString());
    }
}
