/*
 * Wraps a DrawableState so that it can be handed out as a Drawable. getConstantState returns the
 * wrapped state unchanged, and every drawing and styling call does nothing.
 */
package app.compat;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;

/**
 * A drawable made from a DrawableState; it draws nothing and hands that state back.
 */
public class StateDrawable extends Drawable {

    public final DrawableState state;

    public StateDrawable(DrawableState state) {
        this.state = state;
    }

    @Override
    public ConstantState getConstantState() {
        return state;
    }

    @Override
    public void draw(Canvas canvas) {
    }

    @Override
    public void setAlpha(int alpha) {
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
    }

    @Override
    public int getOpacity() {
        // TRANSPARENT matches draw painting nothing, whatever alpha or color filter was set.
        return PixelFormat.TRANSPARENT;
    }
}
