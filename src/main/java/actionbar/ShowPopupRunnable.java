package actionbar;

import android.view.Gravity;
import android.view.View;

import com.google.android.gms.internal.ads.dd;

import viewcompat.ViewAnimation;
import viewcompat.ViewHelper;

/**
 * Shows the delegate's popup across the top of the window and fades it in when animation is
 * enabled.
 */
public class ShowPopupRunnable implements Runnable {

    public final AppCompatDelegateImpl delegate;

    public ShowPopupRunnable(AppCompatDelegateImpl delegate) {
        this.delegate = delegate;
    }

    @Override
    public void run() {
        delegate.popup.showAtLocation(
                delegate.popupView, Gravity.TOP | Gravity.FILL_HORIZONTAL, 0, 0);
        // Ends any fade that is still running before this one starts.
        delegate.endFadeAnimation();

        if (delegate.shouldAnimatePopup()) {
            // Fade the popup view in from fully transparent.
            delegate.popupView.setAlpha(0f);

            delegate.popupAnimation = ViewHelper.animate(delegate.popupView);
            delegate.popupAnimation.alpha(1f);
            ViewAnimation animation = delegate.popupAnimation;
            dd listener = new dd() {
                @Override
                public void c(View view) {
                    // Pins the final alpha at 1 and drops the finished animation, so
                    // popupAnimation is null once this listener has run.
                    delegate.popupView.setAlpha(1f);
                    delegate.popupAnimation.setListener(null);
                    delegate.popupAnimation = null;
                }

                @Override
                public void d(View view) {
                    delegate.popupView.setVisibility(View.VISIBLE);
                }
            };
            View view = animation.viewRef.get();
            // If viewRef no longer holds the view, no listener is attached.
            if (view != null) {
                animation.attachListener(view, listener);
            }
        } else {
            // Without animation the popup is visible at full opacity straight away.
            delegate.popupView.setAlpha(1f);
            delegate.popupView.setVisibility(View.VISIBLE);
        }
    }
}
