package actionbar;

import android.view.View;

import viewcompat.ViewHelper;
import viewcompat.WindowInsetsListener;
import viewcompat.WindowInsetsWrapper;

public class InsetsListener implements WindowInsetsListener {

    public final AppCompatDelegateImpl owner;

    public InsetsListener(AppCompatDelegateImpl owner) {
        this.owner = owner;
    }

    /**
     * Lets the owner adjust the top inset, then passes on insets with only the top replaced. A new
     * insets object is built only when the top actually changed.
     */
    @Override
    public WindowInsetsWrapper onApplyWindowInsets(View v, WindowInsetsWrapper insets) {
        final int top = insets.getTop();
        final int newTop = owner.updateTopInset(insets, null);

        if (top != newTop) {
            insets = insets.replace(
                    insets.getLeft(), newTop, insets.getRight(), insets.getBottom());
        }

        return ViewHelper.applyInsets(v, insets);
    }
}
