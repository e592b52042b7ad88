/*
 * Sequence whose iterator depends on kind. Kind 0 walks a TreeWalk through FileWalker with a
 * LambdaSwitch, and kind 1 returns a SequenceIterator2 over this object. Any other kind buffers
 * the source sequence into a list, sorts it with the comparator and iterates the list.
 */
package valvovia;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.Iterator;

import kotlin.sequences.Sequence;

public final class SwitchedSequence implements Sequence {
    public final Object argument;
    public final Object source;

    public SwitchedSequence(int kind, Object source, Object argument) {
        this.kind = kind;
        this.source = source;
        this.argument = argument;
    }

    public final int kind;

    @Override
    public final Iterator iterator() {
        switch (kind) {
            case 0:
                TreeWalkIterator walkIterator = new TreeWalkIterator((TreeWalk) source);
                LambdaSwitch lambdaSwitch = (LambdaSwitch) argument;
                return new FileWalker(walkIterator, lambdaSwitch);
            case 1:
                return new SequenceIterator2(this);
            default:
                // Each iterator call drains the whole source and sorts it before returning, so an
                // endless source never returns.
                ArrayList arrayList = new ArrayList();
                Iterator it = ((Sequence) source).iterator();
                while (it.hasNext()) {
                    arrayList.add(it.next());
                }
                ListSorting.sortWith((Comparator) argument, arrayList);
                return arrayList.iterator();
        }
    }
}
