/*
 * ValueProvider whose get builds a value from target and factory on each call: kinds 0, 1 and 2
 * treat target as a Class and call ComponentCreator.newInstance, newSingleton or newProvider, any
 * other kind calls create on target as a ComponentCreator.
 */
package valvovia;

public final class ReflectiveSupplier implements yads.ValueProvider {
    public final int kind;
    public final Object target;
    public final yads.ComponentContext factory;

    public ReflectiveSupplier(Object builder, yads.ComponentContext factory, int kind) {
        this.kind = kind;
        target = builder;
        this.factory = factory;
    }

    @Override
    public final Object get() {
        switch (kind) {
            case 0:
                return yads.ComponentCreator.newInstance((Class) target, factory);
            case 1:
                return yads.ComponentCreator.newSingleton((Class) target, factory);
            case 2:
                return yads.ComponentCreator.newProvider((Class) target, factory);
            default:
                return ((yads.ComponentCreator) target).create(factory);
        }
    }
}
