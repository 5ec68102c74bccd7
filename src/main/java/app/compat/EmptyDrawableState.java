/*
 * Constant state whose newDrawable returns the same shared EmptyDrawable instance each time and
 * reports no changing configurations.
 */
package app.compat;

import android.graphics.drawable.Drawable;

public final class EmptyDrawableState extends Drawable.ConstantState {

    @Override
    public final Drawable newDrawable() {
        return EmptyDrawable.instance;
    }

    @Override
    public final int getChangingConfigurations() {
        return 0;
    }
}
