package actionbar;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.R;

import androidx.appcompat.view.ActionMode;

/**
 * Base action bar API. Abstract methods must be implemented; the concrete ones are optional hooks
 * with no-op or false defaults.
 */
@SuppressWarnings("unused")
public abstract class ActionBar {

    /**
     * Set the ActionBar's title.
     *
     * @param title Title to set
     */
    public abstract void setWindowTitle(CharSequence title);

    public abstract void setDisplayHomeAsUpEnabled(boolean showHomeAsUp);

    /**
     * Enable or disable the "home" button in the corner of the action bar.
     *
     * @param enabled true to enable the home button, false to disable the home button.
     */
    public abstract void setHomeButtonEnabled(boolean enabled);

    /**
     * Set navigation mode.
     *
     * @param mode The new mode to set.
     */
    public abstract void setNavigationMode(int mode);

    /**
     * Get the options set on this ActionBar.
     *
     * @return the ActionBar display options
     */
    public abstract int getDisplayOptions();

    /**
     * Set whether a title should be displayed for this action bar.
     *
     * @param showTitle true to show a title, false to hide it
     */
    public abstract void setDisplayShowTitleEnabled(boolean showTitle);

    /**
     * Set whether to include the application home affordance in the action bar.
     *
     * @param showHome true to show home, false otherwise.
     */
    public abstract void setDisplayShowHomeEnabled(boolean showHome);

    /**
     * Set whether to display the activity logo rather than the activity icon.
     *
     * @param useLogo true to use the activity logo, false to use the activity icon.
     */
    public abstract void setDisplayUseLogoEnabled(boolean useLogo);

    /**
     * Set the displayed subtitle of this ActionBar.
     *
     * @param subtitle Subtitle to set
     */
    public abstract void setSubtitle(CharSequence subtitle);

    /**
     * Set whether an ActionBar should hide itself when the content
     * is scrolled.
     */
    public abstract void setHideOnContentScrollEnabled(boolean hideOnContentScroll);

    /**
     * Returns the current ActionBar's themed context.
     *
     * @return the current themed context
     */
    public abstract Context getThemedContext();

    /**
     * Returns the current visibility of the ActionBar.
     *
     * @return {@code true} if the ActionBar is visible, {@code false} otherwise.
     */
    public abstract boolean isShowing();

    /**
     * Returns the current custom view, if one has been set.
     *
     * @return The custom view, or null if no custom view has been set.
     */
    public abstract View getCustomView();

    public void onPostResume() {
        // no op by default. It's optional to implement.
    }

    public abstract void onConfigurationChanged(Configuration newConfig);

    public abstract boolean onKeyShortcut(int keyCode, KeyEvent event);

    /**
     * By default no menu key event is handled.
     */
    public boolean onMenuKeyEvent(KeyEvent event) {
        return false;
    }

    /**
     * By default focus is never taken.
     */
    public boolean requestFocus() {
        return false;
    }

    /**
     * By default there is never an expanded action view.
     */
    public boolean hasExpandedActionView() {
        return false;
    }

    /**
     * By default nothing collapses, so this returns false.
     */
    public boolean collapseActionView() {
        return false;
    }

    /**
     * Start an action mode.
     *
     * @param callback Callback that will manage lifecycle events for this action mode
     * @return The action mode that was started, or null; null by default
     */
    public ActionMode startActionMode(ActionMode.Callback callback) {
        return null;
    }

    /**
     * Interface definition for a callback to be invoked
     * when visibility of the menu changes.
     */
    public interface OnMenuVisibilityListener {
        /**
         * @param isVisible {@code true} if a visible menu is now showing, {@code false} if no
         * menu is currently visible.
         */
        void onMenuVisibilityChanged(boolean isVisible);
    }


    @Deprecated
    public static abstract class ActionModeCallback {

        public abstract void onCollapse();
    }

    /**
     * Layout params for custom action bar views. On top of the margins, they carry a gravity.
     */
    public static class ActionBarLayoutParams extends ViewGroup.MarginLayoutParams {
        /**
         * 0 means no gravity bits are set.
         */
        public int gravity = 0;

        public ActionBarLayoutParams(Context c, AttributeSet attrs) {
            super(c, attrs);
            // Gravity comes from index 0 of the ActionBarLayout attributes and is 0 when not set. The
            // TypedArray is recycled right after it is read.
            TypedArray a = c.obtainStyledAttributes(attrs, R.styleable.ActionBarLayout);
            gravity = a.getInt(0, 0);
            a.recycle();
        }

        public ActionBarLayoutParams(int width, int height) {
            super(width, height);
            // Params built from a size default to start-aligned and vertically centered.
            gravity = Gravity.START | Gravity.CENTER_VERTICAL;
        }

        public ActionBarLayoutParams(ActionBarLayoutParams source) {
            super(source);

            // The copy keeps the source's gravity along with its margins.
            gravity = source.gravity;
        }


        public ActionBarLayoutParams(ViewGroup.LayoutParams source) {
            // Generic params carry no gravity, so gravity stays 0.
            super(source);
        }

    }

}
