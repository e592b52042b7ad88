/*
 * Holds one shared ValueStore and one ValueFactory built with argument 3, both created once when
 * the class is initialised.
 */
package valvovia;

public abstract class Defaults {
    public static final ValueStore STORE;
    public static final ValueFactory FACTORY;

    static {
        STORE = new ValueStore();
        FACTORY = new ValueFactory(3);
    }
}
