package app.compat;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;

/**
 * One shared drawable that draws nothing; its state hands back this same instance.
 */
public final class EmptyDrawable extends Drawable {

    public static final EmptyDrawable instance = new EmptyDrawable();

    @Override
    public ConstantState getConstantState() {
        return new EmptyDrawableState();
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
        return PixelFormat.TRANSPARENT;
    }
}
