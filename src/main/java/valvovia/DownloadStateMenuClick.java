/*
 * UI event that pairs a download entry with the menu action chosen for it, and compares, hashes
 * and prints by both fields, like a data class.
 */
package valvovia;

import com.belroro.compose.watching.downloads.DownloadStateMenuActions;

public final class DownloadStateMenuClick implements UiEvent {
    public final DownloadEntity item;

    public final DownloadStateMenuActions menuAction;

    static {
        DownloadEntity stable = DownloadEntity.Companion.getZERO();
    }

    public DownloadStateMenuClick(DownloadEntity downloadEntity, DownloadStateMenuActions menuAction) {
        this.item = downloadEntity;
        this.menuAction = menuAction;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DownloadStateMenuClick)) {
            return false;
        }
        DownloadStateMenuClick downloadStateMenuClick = (DownloadStateMenuClick) obj;
        // Both fields are dereferenced, so equality expects a non-null item and action.
        return this.item.equals(downloadStateMenuClick.item) && this.menuAction.equals(downloadStateMenuClick.menuAction);
    }

    @Override
    public final int hashCode() {
        // Hash is item hash times 31 plus action hash; e.g. item hash 2 and action hash 5 give 67.
        return this.menuAction.hashCode() + (this.item.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "DownloadStateMenuClick(item=" + this.item + ", menuAction=" + this.menuAction + ")";
    }
}
