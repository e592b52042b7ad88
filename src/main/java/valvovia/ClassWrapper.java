package valvovia;

/**
 * A type known to WrapperTypeRegistry, wrapping its raw class.
 */
public final class ClassWrapper {
    public final Class rawClass;

    public ClassWrapper(Class rawClass) {
        this.rawClass = rawClass;
    }
}
