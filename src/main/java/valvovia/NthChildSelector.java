/*
 * Matches a node by its 1-based position among its parent's children, counted from the start or
 * the end, and only among siblings with one name when a name applies. Position p matches step·n +
 * offset for some n ≥ 0: with step 0 it must equal offset, otherwise p − offset must be zero or a
 * multiple of step with the same sign.
 */
package valvovia;

import java.util.List;

public final class NthChildSelector
    implements NodeMatcher
{

    public final int step;
    public final int offset;
    public final boolean fromStart;
    public final boolean ofType;
    public final String typeName;

    public NthChildSelector(String s, int j, int k, boolean flag, boolean flag1)
    {
        step = j;
        offset = k;
        fromStart = flag;
        ofType = flag1;
        typeName = s;
    }

    @Override
    public final boolean matches(Node2 node)
    {
        // With ofType set and no typeName, the node's own name is used; a null name counts every
        // sibling.
        String s = ofType ? (typeName != null ? typeName : node.nodeName()) : typeName;
        int i;
        int l;
        int i1;
        int j1;
        if(node.parent != null)
        {
            i1 = 0;
            i = 0;
            for(Object child : (List) node.parent.children())
            {
                Node2 sibling = (Node2)child;
                if(sibling == node)
                    i = i1;
                if(s == null || sibling.nodeName().equals(s))
                    i1++;
            }

            l = i1;
            j1 = i;
        } else
        {
            // A node without a parent counts as the sole child, at position 1 from either end.
            l = 1;
            j1 = 0;
        }
        if(fromStart)
            i = j1 + 1;
        else
            i = l - j1;
        i1 = offset;
        l = step;
        if(l == 0)
            return i == i1;
        j1 = i - i1;
        if(j1 % l != 0)
            return false;
        // With step 2, offset 1: position 3 gives 2, divisible and positive, so it matches, while
        // position 4 gives 3 and fails. With step −1, offset 3, position 4 gives 1, whose sign
        // differs, so it fails.
        if(Integer.signum(j1) != 0 && Integer.signum(j1) != Integer.signum(l))
            return false;
        return true;
    }

    @Override
    public final String toString()
    {
        String s;
        if(fromStart)
            s = "";
        else
            s = "last-";
        if(ofType)
            return String.format("nth-%schild(%dn%+d of type <%s>)", new Object[] {
                s, Integer.valueOf(step), Integer.valueOf(offset), typeName
            });
        else
            return String.format("nth-%schild(%dn%+d)", new Object[] {
                s, Integer.valueOf(step), Integer.valueOf(offset)
            });
    }
}
