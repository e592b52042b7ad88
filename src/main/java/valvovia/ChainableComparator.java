/*
 * Abstract comparator base whose toSortedView wraps this instance in a new DerivedComparator; both
 * constructors do nothing.
 */
package valvovia;

import java.util.Comparator;

public abstract class ChainableComparator implements Comparator {

    public ChainableComparator() {
    }

    public ChainableComparator(int i) {
    }

    public ChainableComparator toSortedView() {
        return new DerivedComparator(this);
    }
}
