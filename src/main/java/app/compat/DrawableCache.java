package app.compat;

import android.graphics.drawable.Drawable;

import androidx.collection.LruCache;

public final class DrawableCache extends LruCache<Object, Drawable> {

    public DrawableCache() {
        // Passes a fixed bound of 10 to LruCache; keys may be any object.
        super(10);
    }
}
