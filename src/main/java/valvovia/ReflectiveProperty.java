package valvovia;

/**
 * Property reference whose getter and invocation go through the reflected property.
 */
public abstract class ReflectiveProperty extends SyntheticPropertyReference implements PropertyGetter {
    public ReflectiveProperty() {
    }

    public ReflectiveProperty(Object obj, Class owner, String name, String signature, int i) {
        super(obj, owner, name, signature, i);
    }

    @Override
    public final PropertyFunction getGetter() {
        // getReflected must yield a PropertyGetter, or the cast fails.
        return ((PropertyGetter) getReflected()).getGetter();
    }

    @Override
    public final ReflectedValue computeReflected() {
        return ReflectionHelper.INSTANCE.reflect(this);
    }

    @Override
    public final Object invoke(Object obj) {
        // Invoking the reference is the same as reading the property from obj.
        return get(obj);
    }
}
