package valvovia;

import androidx.collection.MutableIntList;
import androidx.compose.ui.semantics.SemanticsConfiguration;
import androidx.compose.ui.semantics.SemanticsNode;

import java.util.Collection;
import java.util.List;
import java.util.function.IntPredicate;

public final class SemanticsNodeFilter
{
    public final SemanticsConfiguration rootConfig;
    public final MutableIntList matchedNodes;
    
    /**
     * Keeps the id of each child that nodePredicate accepts, in child order. The list is
     * sized to the child count, so it never needs to grow.
     */
    public SemanticsNodeFilter(final SemanticsNode semanticsNode, final IntPredicate nodePredicate) {
        this.rootConfig = semanticsNode.getUnmergedConfig$ui();
        final List children = semanticsNode.getReplacedChildren$ui();
        this.matchedNodes = new MutableIntList(children.size());
        final int size = ((Collection)children).size();
        for (int i = 0; i < size; ++i) {
            final SemanticsNode semanticsNode2 = (SemanticsNode)children.get(i);
            if (nodePredicate.test(semanticsNode2.getId())) {
                this.matchedNodes.add(semanticsNode2.getId());
            }
        }
    }
}
