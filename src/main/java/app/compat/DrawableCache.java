package app.compat;

import android.graphics.drawable.Drawable;

import collection.BoundedCache;

public final class DrawableCache extends BoundedCache<Object, Drawable> {

    public DrawableCache() {
        // Passes a fixed bound of 10 to BoundedCache; keys may be any object.
        super(10);
    }
}
