/*
 * Routes objects to DispatchNode targets. The choice depends on per-node rules, per-node chains
 * and an optional parent chain. dispatch handles one object, and dispatchAll handles a sequence.
 * dispatchAll first looks for a chain for the node, then falls back to the parent, and otherwise
 * calls dispatch for each element. Deferred nodes are sent straight to the callback once the
 * thread's deferred depth passes 20.
 */
package valvovia;

import java.util.HashMap;
import java.util.Iterator;

public final class DispatchTable {
    public static final DispatchRule DEFAULT_RULE = new DispatchRule();
    public static final DispatchChain DEFAULT_CHAIN = new DispatchChain(0);
    /**
     * Per-node chains. A chain found here takes over all of dispatchAll for that node.
     */
    public final HashMap chainsByKey;
    /**
     * Fallback chain, used by dispatchAll only when the node has neither a chain nor a rule here.
     */
    public DispatchChain parent;
    public final HashMap rulesByKey;

    /**
     * The copy gets its own maps filled with the source's entries, and it shares the source's
     * parent chain.
     */
    public DispatchTable(DispatchTable dispatchTable) {
        this.rulesByKey = new HashMap();
        this.chainsByKey = new HashMap();
        this.parent = null;
        this.rulesByKey.putAll(dispatchTable.rulesByKey);
        this.chainsByKey.putAll(dispatchTable.chainsByKey);
        this.parent = dispatchTable.parent;
    }

    /**
     * A rule of kind 0 drops the object. Any other rule, or no rule at all, takes the same
     * delivery path.
     */
    public void dispatch(DispatchNode dispatchNode, Object obj, DispatchCallback dispatchCallback) {
        DispatchRule dispatchRule = (DispatchRule) this.rulesByKey.get(dispatchNode);
        if (dispatchRule != null) {
            switch (dispatchRule.kind) {
                case 0:
                    return;
                default:
                    // Delivery goes straight to the callback with the node's key when the node is
                    // deferred and the thread's deferred depth exceeds 20. For example, depth 21
                    // bypasses deliver, while depth 20 still calls it.
                    if (dispatchNode.isDeferred && ((DepthTracker) DepthTracker.CURRENT.get()).deferredQueueDepth > 20) {
                        dispatchCallback.accept(obj, dispatchNode.key);
                        return;
                    } else {
                        dispatchNode.deliver(obj, dispatchCallback);
                        return;
                    }
            }
        }
        if (dispatchNode.isDeferred && ((DepthTracker) DepthTracker.CURRENT.get()).deferredQueueDepth > 20) {
            dispatchCallback.accept(obj, dispatchNode.key);
        } else {
            dispatchNode.deliver(obj, dispatchCallback);
        }
    }

    public void dispatchAll(DispatchNode dispatchNode, Iterator it, DispatchCallback dispatchCallback) {
        DispatchChain dispatchChain = (DispatchChain) this.chainsByKey.get(dispatchNode);
        if (dispatchChain != null) {
            dispatchChain.dispatchAll(dispatchNode, it, dispatchCallback);
            return;
        }
        DispatchChain dispatchChain2 = this.parent;
        // A rule for the node blocks the parent fallback, so each element then goes through
        // dispatch and its rule.
        if (dispatchChain2 != null && !this.rulesByKey.containsKey(dispatchNode)) {
            dispatchChain2.dispatchAll(dispatchNode, it, dispatchCallback);
            return;
        }
        while (it.hasNext()) {
            dispatch(dispatchNode, it.next(), dispatchCallback);
        }
    }

    public DispatchTable() {
        this.rulesByKey = new HashMap();
        this.chainsByKey = new HashMap();
        this.parent = null;
    }
}
