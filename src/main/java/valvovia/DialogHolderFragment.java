/*
 * Shows an existing Dialog through a framework DialogFragment and forwards cancel events to a
 * supplied listener. newInstance requires a non-null dialog, clears that dialog's own cancel and
 * dismiss listeners, and stores it. When no dialog is set, as with a fragment made by the
 * no-argument constructor, onCreateDialog turns off showsDialog and returns an empty AlertDialog
 * built on first need.
 */
package valvovia;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.DialogInterface;
import android.os.Bundle;

public class DialogHolderFragment extends DialogFragment {

    public Dialog dialog;

    public DialogInterface.OnCancelListener cancelListener;

    public AlertDialog alertDialog;

    public DialogHolderFragment() {
    }

    public static DialogHolderFragment newInstance(Dialog dialog, DialogInterface.OnCancelListener onCancelListener) {
        DialogHolderFragment dialogHolderFragment = new DialogHolderFragment(0);
        java.util.Objects.requireNonNull(dialog, "Cannot display null dialog");
        dialog.setOnCancelListener(null);
        dialog.setOnDismissListener(null);
        dialogHolderFragment.dialog = dialog;
        dialogHolderFragment.cancelListener = onCancelListener;
        return dialogHolderFragment;
    }

    @Override // android.app.DialogFragment, android.content.DialogInterface.OnCancelListener
    public final void onCancel(DialogInterface dialogInterface) {
        DialogInterface.OnCancelListener onCancelListener = this.cancelListener;
        if (onCancelListener != null) {
            onCancelListener.onCancel(dialogInterface);
        }
    }

    @Override // android.app.DialogFragment
    public final Dialog onCreateDialog(Bundle bundle) {
        if (this.dialog == null) {
            // With showsDialog off, the fragment does not display the placeholder it returns.
            setShowsDialog(false);
            if (this.alertDialog == null) {
                Activity activity = getActivity();
                java.util.Objects.requireNonNull(activity);
                // Throws if the fragment has no activity. The result is cached, so later calls
                // return the same placeholder.
                this.alertDialog = new AlertDialog.Builder(activity).create();
            }
            return this.alertDialog;
        }
        return this.dialog;
    }

    public DialogHolderFragment(int i) {
    }
}
