package valvovia;

/** A named visibility, as PrivateVisibility passes it up. */
public abstract class VisibilityBase {
    public final String name;
    public final boolean isExternal;

    protected VisibilityBase(String name, boolean isExternal) {
        this.name = name;
        this.isExternal = isExternal;
    }

    @Override
    public String toString() {
        return this.name;
    }
}
