package valvovia;

import android.database.DataSetObserver;

public final class PopupDataSetObserver extends DataSetObserver {
    public final ListPopup popup;

    public PopupDataSetObserver(ListPopup listPopup) {
        this.popup = listPopup;
    }

    @Override
    public final void onChanged() {
        ListPopup listPopup = this.popup;
        if (listPopup.isShowing()) {
            listPopup.show();
        }
    }

    @Override
    public final void onInvalidated() {
        this.popup.dismiss();
    }
}
