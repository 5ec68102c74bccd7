/*
 * An ImageView with a null context whose drawing and measuring both throw a NullPointerException
 * instead of doing any work.
 */
package app.compat;

import android.graphics.Canvas;
import android.widget.ImageView;

public final class BlankImageView extends ImageView {

    @Override
    public final void onDraw(Canvas canvas) {
        throw null;
    }

    protected BlankImageView() {
        super(null);
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        throw null;
    }
}
