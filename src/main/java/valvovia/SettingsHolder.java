package valvovia;

import androidx.compose.ui.node.DelegatingNode;

/**
 * Node holding one mutable settings view, which starts as null.
 */
public final class SettingsHolder extends DelegatingNode {

    public ItemView settings;
}
