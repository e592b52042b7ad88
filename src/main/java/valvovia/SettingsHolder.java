package valvovia;

import androidx.compose.ui.node.DelegatableNode;
import androidx.compose.ui.node.DelegatingNode;

/**
 * Node holding one mutable settings view, which starts as null.
 */
public final class SettingsHolder extends DelegatingNode {

    public DelegatableNode settings;

    /** Delegates to the given node. */
    public final void attachDelegate(DelegatableNode node) {
        delegate(node);
    }

    /** Stops delegating to the given node. */
    public final void detachDelegate(DelegatableNode node) {
        undelegate(node);
    }
}
