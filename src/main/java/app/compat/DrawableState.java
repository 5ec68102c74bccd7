package app.compat;

import android.graphics.drawable.Drawable;

public final class DrawableState extends Drawable.ConstantState {
    public int changingConfigurations, density;

    /**
     * Copies the changing-configurations mask and the density from another state. A null state
     * leaves both fields at zero.
     */
    public DrawableState(DrawableState state) {
        if (state != null) {
            changingConfigurations = state.changingConfigurations;
            density = state.density;
        }
    }

    @Override
    public final int getChangingConfigurations() {
        return changingConfigurations;
    }

    @Override
    public final Drawable newDrawable() {
        // Every new drawable is built from this same state object.
        return new StateDrawable(this);
    }
}
