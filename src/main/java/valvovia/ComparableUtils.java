/*
 * Null-aware comparison helpers, plus a factory that builds a comparator from selector functions.
 */
package valvovia;

import kotlin.jvm.functions.Function1;

public class ComparableUtils {
    public static SelectorComparator requireAll(Function1... selectors) {
        // At least one selector is required; an empty array fails the requirement check instead of
        // building a comparator.
        if (selectors.length <= 0) {
            ThrowHelper.throwIllegalArgumentMessage("Failed requirement.");
            return null;
        }
        return new SelectorComparator(1, selectors);
    }

    public static int compareNullable(Comparable comparable, Comparable comparable2) {
        // Nulls order first: (null, null) gives 0, (null, x) gives -1 and (x, null) gives 1;
        // otherwise natural order applies.
        if (comparable == null) {
            if (comparable2 == null) {
                return 0;
            }
            return -1;
        }
        if (comparable2 == null) {
            return 1;
        }
        return comparable.compareTo(comparable2);
    }
}
