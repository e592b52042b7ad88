/*
 * Runs one of two actions chosen by an integer id fixed at construction. Id 0 connects the stored
 * target to the target passed to onAction; any other id ignores that argument and notifies the
 * stored target's host node listener.
 */
package valvovia;

public final class ActionCallback2 implements ActionCallback {
    public final int actionId;
    public final ActionTarget target;

    public ActionCallback2(ActionTarget actionTarget, int i) {
        this.actionId = i;
        this.target = actionTarget;
    }

    @Override
    public final void onAction(ActionTarget actionTarget) {
        int i = this.actionId;
        ActionTarget ownTarget = this.target;
        switch (i) {
            case 0:
                ActionTarget.connect(ownTarget, actionTarget);
                break;
            default:
                // Any non-zero id requires the stored target to be a CompositeTarget whose host
                // node is a TargetNode, or these casts throw ClassCastException; the listener
                // receives the node twice and null.
                TargetNode node = (TargetNode) ((CompositeTarget) ownTarget).host.node;
                node.listener.onChanged(node, node, null);
                break;
        }
    }
}
