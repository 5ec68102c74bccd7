/*
 * Defines the abstract activity hooks that a concrete delegate implements: lifecycle, content
 * view, action bar and window features. It also keeps a process-wide registry of live delegates,
 * held as weak references. The registry is a static ArraySet guarded by activeDelegatesLock.
 * removeActiveDelegate takes that lock and prunes both the given delegate and any entries whose
 * referent has been collected. A few methods have defaults: night mode reads -100 and ignores
 * writes, and attachBaseContext passes the context through unchanged.
 */
package actionbar;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;

import androidx.collection.ArraySet;

import java.lang.ref.WeakReference;
import java.util.Iterator;

public abstract class AppCompatDelegate {

    /**
     * Active delegates. Stored as weak references so as to not leak
     * Activity references.
     */
    public static final ArraySet<WeakReference<AppCompatDelegate>> activeDelegates =
            new ArraySet<>(0);
    /**
     * removeActiveDelegate iterates and removes under this monitor because ArraySet has no
     * internal synchronization.
     */
    public static final Object activeDelegatesLock = new Object();

    /**
     * Removes the given delegate and any references that have already been cleared.
     */
    public static void removeActiveDelegate(AppCompatDelegate toRemove) {
        synchronized (activeDelegatesLock) {
            // Removal goes through the iterator so entries can be dropped mid-loop without a
            // ConcurrentModificationException. One pass clears every match: three refs, one
            // pointing at toRemove and one cleared, leave one entry.
            for (Iterator<WeakReference<AppCompatDelegate>> i = activeDelegates.iterator(); i.hasNext(); ) {
                final AppCompatDelegate delegate = i.next().get();
                // A null referent means the delegate was collected, and its stale WeakReference is
                // pruned too. Passing null as toRemove therefore removes only cleared entries.
                if (delegate == toRemove || delegate == null) {
                    i.remove();
                }
            }
        }
    }


    public int getLocalNightMode() {
        // Returns -100 unless a subclass overrides this; setLocalNightMode below does nothing, so
        // calling it never changes this result.
        return -100;
    }

    public abstract MenuInflater getMenuInflater();

    public abstract void setSupportActionBar(Toolbar toolbar);

    public abstract void onDestroy();

    public abstract void onPostResume();

    public abstract void onStart();

    public abstract void onStop();

    public abstract void onSaveInstanceState(Bundle outState);

    public abstract void setContentView(int resId);

    public abstract void setContentView(View view);

    public abstract void setContentView(View view, ViewGroup.LayoutParams params);

    public abstract void addContentView(View view, ViewGroup.LayoutParams params);

    public abstract void onPostCreate(Bundle savedInstanceState);

    public abstract void onConfigurationChanged(Configuration newConfig);

    public abstract void onCreate(Bundle savedInstanceState);

    /**
     * Set the title to display
     */
    public abstract void setTitle(CharSequence title);

    @SuppressWarnings("UnusedReturnValue")
    public abstract boolean requestWindowFeature(int featureId);

    public void setLocalNightMode(int mode) {
    }

    /**
     * Returns the given base context unchanged by default.
     */
    public Context attachBaseContext(Context context) {
        return context;
    }

    public abstract void installViewFactory();

    public abstract void initWindowDecorActionBar();

    public abstract <T extends View> T onFindViewById(int id);

    public abstract ActionBar onGetSupportActionBar();
}
