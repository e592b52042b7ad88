package valvovia;

import androidx.compose.foundation.text.contextmenu.data.TextContextMenuSession;

/**
 * What a text context menu item's click hands to the item: the open menu's session, which the
 * item's onClick receives (MenuClickListener, kind 0).
 */
public final class MenuClickPayload {
    public final TextContextMenuSession anchor;

    public MenuClickPayload(TextContextMenuSession anchor) {
        this.anchor = anchor;
    }
}
