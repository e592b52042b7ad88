/*
 * Keeps a list popup in step with its adapter: when the data changes, an open popup is shown
 * again; when the data is invalidated, the popup is dismissed.
 */
package valvovia;

import android.database.DataSetObserver;
import androidx.appcompat.widget.ListPopupWindow;

public final class PopupDataSetObserver extends DataSetObserver {
    public final ListPopupWindow popup;

    public PopupDataSetObserver(ListPopupWindow listPopup) {
        this.popup = listPopup;
    }

    @Override
    public final void onChanged() {
        ListPopupWindow listPopup = this.popup;
        if (listPopup.isShowing()) {
            listPopup.show();
        }
    }

    @Override
    public final void onInvalidated() {
        this.popup.dismiss();
    }
}
