/*
 * Lets the owning delegate adjust the top system-window inset before insets reach the view. The
 * delegate computes a new top from the incoming insets. If that differs, the insets are rebuilt
 * with the new top and the other three sides unchanged, and the result goes to ViewCompat's
 * default handling.
 */
package actionbar;

import android.view.View;

import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

public class InsetsListener implements OnApplyWindowInsetsListener {

    public final AppCompatDelegateImpl owner;

    public InsetsListener(AppCompatDelegateImpl owner) {
        this.owner = owner;
    }

    @Override
    public WindowInsetsCompat onApplyWindowInsets(View v, WindowInsetsCompat insets) {
        final int top = insets.getSystemWindowInsetTop();
        final int newTop = owner.updateTopInset(insets, null);

        // When the top is unchanged, the original insets object is passed on as is.
        if (top != newTop) {
            insets = insets.replaceSystemWindowInsets(
                    insets.getSystemWindowInsetLeft(), newTop, insets.getSystemWindowInsetRight(), insets.getSystemWindowInsetBottom());
        }

        return ViewCompat.onApplyWindowInsets(v, insets);
    }
}
