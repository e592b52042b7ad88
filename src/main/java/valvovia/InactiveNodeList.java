/*
 * A job state that is incomplete yet never active, carrying the node list passed to its
 * constructor.
 */
package valvovia;

import kotlinx.coroutines.Incomplete;
import kotlinx.coroutines.NodeList;

public final class InactiveNodeList implements Incomplete {
    public final NodeList flow;

    @Override // kotlinx.coroutines.Incomplete
    public final NodeList getList() {
        return this.flow;
    }

    @Override // kotlinx.coroutines.Incomplete
    public final boolean isActive() {
        // Always false, whatever the list holds.
        return false;
    }

    public InactiveNodeList(NodeList flowState) {
        this.flow = flowState;
    }
}
