/*
 * Two-argument predicate contract reporting whether two values match.
 */
package valvovia;

public interface ValueComparator {
    boolean matches(Object obj, Object obj2);
}
