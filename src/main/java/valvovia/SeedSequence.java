package valvovia;

import java.util.Iterator;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.sequences.Sequence;

/**
 * A sequence generated from a seed: seedFunction (a Function0) gives the first item and
 * nextFunction (a Function1) each next one from the previous; a null item ends it. Each iterator
 * (SequenceIterator2) starts again from the seed.
 */
public final class SeedSequence implements Sequence {
    public final Function0 seedFunction;
    public final Function1 nextFunction;

    public SeedSequence(Function0 seedFunction, Function1 nextFunction) {
        this.seedFunction = seedFunction;
        this.nextFunction = nextFunction;
    }

    @Override
    public Iterator iterator() {
        return new SequenceIterator2(this);
    }
}
