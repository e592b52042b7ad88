/*
 * Immutable value holder for a delete-history dialog: a title, a subtitle and two buttons, with
 * value equality over those four fields. The dialog is always reported as cancelable and as not
 * hiding the system UI.
 */
package valvovia;

import com.belroro.dialogs.DialogData;

public final class DeleteHistoryDialogData implements DialogData {

    public final String title;
    public final PositiveDialogButton positiveButton;
    public final Negative negativeButton;
    public final String subtitle;

    public DeleteHistoryDialogData(String title, PositiveDialogButton positiveButton, Negative negativeButton, String subtitle) {
        this.title = title;
        this.positiveButton = positiveButton;
        this.negativeButton = negativeButton;
        this.subtitle = subtitle;
    }

    @Override
    public final boolean equals(Object other) {
        // The same reference is equal at once. Otherwise the other object must be this type with
        // an equal title, both buttons and subtitle. equals is called on this object's own fields,
        // so they are expected to be non-null.
        if (this != other) {
            if (other instanceof DeleteHistoryDialogData) {
                DeleteHistoryDialogData deleteHistoryDialogData = (DeleteHistoryDialogData) other;
                if (title.equals(deleteHistoryDialogData.title) && positiveButton.equals(deleteHistoryDialogData.positiveButton) && negativeButton.equals(deleteHistoryDialogData.negativeButton)) {
                    if (subtitle.equals(deleteHistoryDialogData.subtitle)) {
                        return true;
                    }
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int hashCode = negativeButton.hashCode();
        // All four fields that equals compares feed the hash through factors of 31, with the fixed
        // false and true flags folded in between.
        return subtitle.hashCode() + (((((hashCode + ((this.positiveButton.hashCode() + (this.title.hashCode() * 31)) * 31)) * 31) + Boolean.hashCode(false)) * 31) + Boolean.hashCode(true)) * 31;
    }

    @Override
    public final String toString() {
        // hideSystemUi=false and isCancelable=true are written as constants here, matching the two
        // flags folded into the hash.
        return "DeleteHistoryDialogData(title=" + this.title + ", positiveButton=" + this.positiveButton + ", negativeButton=" + this.negativeButton + ", hideSystemUi=false, isCancelable=true, subtitle=" + this.subtitle + ")";
    }
}
