/*
 * Stores each LayoutNode it receives into the owner's layoutNode field, replacing the previous
 * one.
 */
package valvovia;

import androidx.compose.ui.node.LayoutNode;

public final class LayoutNodeSetter
    implements LayoutNodeReceiver
{

    public final ActionOwner owner;

    public LayoutNodeSetter(ActionOwner actionowner)
    {
        owner = actionowner;
    }

    @Override
    public final void setNode(LayoutNode layoutnode)
    {
        owner.layoutNode = layoutnode;
    }
}
