/*
 * Declares the callbacks used to attach or detach an action mode and to start a support action
 * mode.
 */
package actionbar;

import androidx.appcompat.view.ActionMode;

public interface ActionBarDelegateCallbacks {

    void attachActionBar(ActionMode abc);

    void detachActionBar(ActionMode abc);

    ActionMode startSupportActionMode(ActionMode.Callback callback);
}
