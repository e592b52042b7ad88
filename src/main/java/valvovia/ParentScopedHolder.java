/*
 * Subclass of ScopedHolder that stores the ParentScope given at construction.
 */
package valvovia;

public final class ParentScopedHolder extends ScopedHolder {

    public final ParentScope parent;

    public ParentScopedHolder(ParentScope parent) {
        this.parent = parent;
    }
}
