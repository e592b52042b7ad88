/*
 * A Function0 over a ScrollableContainer. Mode 0 returns the owner's state. Any other mode returns
 * the rectangle of the focused node, or null.
 */
package valvovia;

import kotlin.jvm.functions.Function0;

public final class FocusLookup implements Function0 {

    public final int mode;
    public final ScrollableContainer owner;

    public FocusLookup(ScrollableContainer owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public Object invoke() {
        switch (mode) {
            case 0:
                return owner.state;
            default: {
                FocusTarget focusTarget = owner.focusTarget;
                // The result stays null in three cases: the focus node is detached, nothing in its
                // subtree has focus, or a child holds focus but the focus owner reports no active
                // target.
                boolean isAttached = ((ModifierNodeBase) focusTarget).node.isAttached;
                RectBox bounds = null;
                if (isAttached) {
                    FocusStatus status = focusTarget.focusState();
                    if (status.hasFocus()) {
                        if (status.isFocused()) {
                            // When this node itself is focused, its own rect is taken, with null
                            // passed as the coordinate argument.
                            bounds = focusTarget.focusRect(null);
                        } else {
                            // the focus is held by a child; ask the active node relative to this one
                            FocusTarget activeFocusNode =
                                    ((FocusManagerImpl) CoroutineLauncher2.requireOwner(focusTarget).getFocusOwner()).activeFocusTarget();
                            if (activeFocusNode != null) {
                                bounds = activeFocusNode.focusRect(CoroutineLauncher2.requireCoordinates(focusTarget));
                            }
                        }
                    }
                }
                return bounds;
            }
        }
    }
}
