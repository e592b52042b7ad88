package valvovia;

import androidx.compose.ui.semantics.SemanticsNode;

import java.util.Collection;
import java.util.List;

public final class SemanticsNodeFilter
{
    public final SemanticsConfig rootConfig;
    public final MatchedNodeList matchedNodes;
    
    /**
     * Keeps the f value of each child that nodePredicate accepts, in child order. The list is
     * sized to the child count, so it never needs to grow.
     */
    public SemanticsNodeFilter(final SemanticsNode semanticsNode, final NodePredicate nodePredicate) {
        this.rootConfig = semanticsNode.d;
        final List children = SemanticsNode.j(4, semanticsNode);
        this.matchedNodes = new MatchedNodeList(children.size());
        final int size = ((Collection)children).size();
        for (int i = 0; i < size; ++i) {
            final SemanticsNode semanticsNode2 = (SemanticsNode)children.get(i);
            if (nodePredicate.test(semanticsNode2.f)) {
                this.matchedNodes.add(semanticsNode2.f);
            }
        }
    }
}
