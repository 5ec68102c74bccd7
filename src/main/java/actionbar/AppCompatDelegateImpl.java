package actionbar;

import android.graphics.Rect;
import android.view.View;
import android.widget.PopupWindow;

import androidx.core.view.ViewCompat;
import androidx.core.view.ViewPropertyAnimatorCompat;
import androidx.core.view.WindowInsetsCompat;

/**
 * The delegate's popup across the top of the window, its view and the fade running on it, and the
 * top inset it passes on to the content.
 */
public class AppCompatDelegateImpl {

    public PopupWindow popup;
    public View popupView;
    public ViewPropertyAnimatorCompat popupAnimation;

    /**
     * Returns the top inset to pass on, from the insets or, without them, from rect; the content
     * keeps all of it here.
     */
    public int updateTopInset(WindowInsetsCompat insets, Rect rect) {
        return insets != null ? insets.getSystemWindowInsetTop() : rect.top;
    }

    /**
     * Ends a fade of the popup view that is still running.
     */
    public void endFadeAnimation() {
        if (popupAnimation != null) {
            popupAnimation.cancel();
        }
    }

    /**
     * The popup fades in only once its view has been laid out.
     */
    public boolean shouldAnimatePopup() {
        return ViewCompat.isLaidOut(popupView);
    }
}
