/*
 * Comparator that orders values by their own compareTo; NATURAL_ORDER is a shared instance.
 */
package valvovia;

import java.util.Comparator;

public final class NaturalOrder implements Comparator {
    public static final NaturalOrder NATURAL_ORDER = new NaturalOrder();

    @Override
    public final int compare(Object first, Object second) {
        Comparable comparable = (Comparable) first;
        Comparable comparable2 = (Comparable) second;
        // Rejects null on either side with NullPointerException before comparing; non-Comparable
        // arguments fail the cast.
        comparable.getClass();
        comparable2.getClass();
        return comparable.compareTo(comparable2);
    }

    @Override
    public final Comparator reversed() {
        // Delegates to Kotlin's reverse-order comparator instead of wrapping this one.
        return kotlin.comparisons.ComparisonsKt.reverseOrder();
    }
}
