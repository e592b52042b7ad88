/*
 * Stores a ParentControlDelegate in a final field of a DivValueHolder subclass.
 */
package valvovia;

public final class ParentControlWrapper extends DivValueHolder {
    public final ParentControlDelegate delegate;

    public ParentControlWrapper(ParentControlDelegate delegate) {
        this.delegate = delegate;
    }
}
