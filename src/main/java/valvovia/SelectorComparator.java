package valvovia;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;
import kotlin.jvm.functions.Function1;

/**
 * Compares two values by the selectors in turn: the first selector whose results differ decides.
 */
public final class SelectorComparator implements Comparator {
    public final int kind;
    public final Function1[] selectors;

    public SelectorComparator(int kind, Function1[] selectors) {
        this.kind = kind;
        this.selectors = selectors;
    }

    @Override
    public final int compare(Object a, Object b) {
        return ComparisonsKt.compareValuesBy(a, b, this.selectors);
    }
}
