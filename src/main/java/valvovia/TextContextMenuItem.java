/*
 * Context-menu entry for text that adds a label, an icon resource and a click callback to the key
 * kept by TextContextMenuComponent.
 */
package valvovia;

import androidx.compose.foundation.text.contextmenu.data.TextContextMenuComponent;
import kotlin.jvm.functions.Function1;

public final class TextContextMenuItem extends TextContextMenuComponent {
    public final String label;
    public final int iconRes;
    public final Function1 onClick;

    public TextContextMenuItem(Object obj, String str, int i, Function1 function1) {
        super(obj);
        this.label = str;
        this.iconRes = i;
        this.onClick = function1;
    }

    @Override
    public String toString() {
        // The text shows key, quoted label and icon resource, but leaves out onClick.
        return "TextContextMenuItem(key=" + getKey() + ", label=\"" + this.label + "\", leadingIcon=" + this.iconRes + ')';
    }
}
