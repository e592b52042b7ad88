/*
 * Immutable pairing of a RequiredFieldAccessor with an associated value object, both fixed at
 * construction.
 */
package valvovia;

public final class Pair2 {

    public final RequiredFieldAccessor accessor;
    public final Object value;

    public Pair2(RequiredFieldAccessor requiredFieldAccessor, Object obj) {
        this.accessor = requiredFieldAccessor;
        this.value = obj;
    }
}
