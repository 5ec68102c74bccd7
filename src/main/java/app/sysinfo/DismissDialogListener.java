package app.sysinfo;

import android.content.DialogInterface;

import com.lansaria.location.fragments.SearchNumberFragment;

/**
 * No in the search screen's Confirm dialog: closes the dialog.
 */
public class DismissDialogListener implements DialogInterface.OnClickListener {

    public DismissDialogListener(SearchNumberFragment fragment) {
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
