/*
 * Pairs a key class and a value class with the factory that creates the binding between them.
 */
package valvovia;

public final class ClassBinding {
    public final BindingFactory factory;
    public final Class keyClass;
    public final Class valueClass;

    public ClassBinding(Class keyClass, Class valueClass, BindingFactory factory) {
        this.keyClass = keyClass;
        this.valueClass = valueClass;
        this.factory = factory;
    }
}
