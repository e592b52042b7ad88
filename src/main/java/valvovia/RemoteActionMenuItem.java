package valvovia;

import android.view.textclassifier.TextClassification;

/**
 * Context menu entry that holds a TextClassification and an int index next to the inherited key.
 */
public final class RemoteActionMenuItem extends ContextMenuItem {

    public final int index;
    public final TextClassification textClassification;

    public RemoteActionMenuItem(Object obj, TextClassification textClassification, int i) {
        super(obj);
        this.textClassification = textClassification;
        this.index = i;
    }

    @Override
    public final String toString() {
        // The label prefix differs from the class name, so logs show
        // TextContextMenuRemoteActionItem.
        return Helpers.appendAndClose(new StringBuilder("TextContextMenuRemoteActionItem(key=").append(this.key).append(", textClassification=").append(this.textClassification).append(", index="), this.index, ')');
    }
}
