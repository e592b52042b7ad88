package valvovia;

/**
 * Property reference that delegates state creation to the reflected property.
 */
public abstract class ReflectivePropertyHolder extends SyntheticPropertyReference implements StateProvider
{
    public ReflectivePropertyHolder() {
    }
    
    public ReflectivePropertyHolder(final Object receiver, final Class ownerClass, final String name, final String signature, final int flags) {
        super(receiver, ownerClass, name, signature, flags);
    }
    
    /**
     * The reflected value must implement StateProvider, or the cast throws ClassCastException.
     */
    @Override
    public final ProvidedState createState() {
        return ((StateProvider)this.getReflected()).createState();
    }
    
    @Override
    public final ReflectedValue computeReflected() {
        return ReflectionHelper.PROVIDER.property(this);
    }
    
    /**
     * invoke is the same as get.
     */
    @Override
    public final Object invoke() {
        return this.get();
    }
}
