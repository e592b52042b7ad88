/*
 * Atom carrying a name. getType returns the same fixed constant for every instance, whatever the
 * name.
 */
package valvovia;

public final class TypedAtom implements Atom {
    public final String name;

    public TypedAtom(String name) {
        this.name = name;
    }

    @Override // valvovia.Atom
    public final int getType() {
        return 1852994675;
    }
}
