/*
 * A text context menu entry that pairs a key with a TextClassification and an int index; toString
 * reports all three under the label TextContextMenuRemoteActionItem.
 */
package valvovia;

import android.view.textclassifier.TextClassification;

import androidx.compose.foundation.text.contextmenu.data.TextContextMenuComponent;

public final class RemoteActionMenuItem extends TextContextMenuComponent {

    public final int index;
    public final TextClassification textClassification;

    public RemoteActionMenuItem(Object obj, TextClassification textClassification, int i) {
        super(obj);
        this.textClassification = textClassification;
        this.index = i;
    }

    @Override
    public final String toString() {
        return "TextContextMenuRemoteActionItem(key=" + getKey() + ", textClassification=" + this.textClassification + ", index=" + this.index + ')';
    }
}
