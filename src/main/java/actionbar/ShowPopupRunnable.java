/*
 * Shows the delegate's popup window pinned to the top and filling the width, then reveals its
 * content view, with a fade-in when the delegate allows animation. It reads and writes the
 * delegate's popup, popupView and popupAnimation fields directly. Any earlier fade is ended before
 * a new one is assigned. The field is cleared once the fade finishes, so no finished animation
 * stays held.
 */
package actionbar;

import android.view.Gravity;
import android.view.View;

import androidx.core.view.ViewCompat;
import androidx.core.view.ViewPropertyAnimatorCompat;
import androidx.core.view.ViewPropertyAnimatorListenerAdapter;

public class ShowPopupRunnable implements Runnable {

    public final AppCompatDelegateImpl delegate;

    public ShowPopupRunnable(AppCompatDelegateImpl delegate) {
        this.delegate = delegate;
    }

    @Override
    public void run() {
        delegate.popup.showAtLocation(
                delegate.popupView, Gravity.TOP | Gravity.FILL_HORIZONTAL, 0, 0);
        // Ends any fade still in progress before popupAnimation is replaced below.
        delegate.endFadeAnimation();

        if (delegate.shouldAnimatePopup()) {
            // Fade the popup view in from fully transparent.
            delegate.popupView.setAlpha(0f);

            delegate.popupAnimation = ViewCompat.animate(delegate.popupView);
            delegate.popupAnimation.alpha(1f);
            // Kept in a local because onAnimationEnd sets the field to null.
            ViewPropertyAnimatorCompat animation = delegate.popupAnimation;
            ViewPropertyAnimatorListenerAdapter listener = new ViewPropertyAnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(View view) {
                    // Forces full opacity at the end, then detaches the listener and clears the
                    // field so the next show starts with no animation held.
                    delegate.popupView.setAlpha(1f);
                    delegate.popupAnimation.setListener(null);
                    delegate.popupAnimation = null;
                }

                @Override
                public void onAnimationStart(View view) {
                    // Visibility is set when the fade starts, so the view is visible from alpha 0
                    // upward.
                    delegate.popupView.setVisibility(View.VISIBLE);
                }
            };
            // If the animator no longer holds the view, setListener attaches no listener.
            animation.setListener(listener);
        } else {
            // Without animation the view is made fully opaque and visible at once.
            delegate.popupView.setAlpha(1f);
            delegate.popupView.setVisibility(View.VISIBLE);
        }
    }
}
