/*
 * Base for Kotlin one-argument property references: the reflected property is produced by
 * Reflection.property1, the getter is taken from it, and calling the reference as a function reads
 * the property.
 */
package valvovia;

import kotlin.jvm.internal.PropertyReference1;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KCallable;
import kotlin.reflect.KProperty1;

public abstract class ReflectiveProperty extends PropertyReference1 implements KProperty1 {
    public ReflectiveProperty() {
    }

    public ReflectiveProperty(Object obj, Class owner, String name, String signature, int i) {
        super(obj, owner, name, signature, i);
    }

    @Override
    public final KProperty1.Getter<Object, Object> getGetter() {
        // getReflected must yield a KProperty1, or the cast fails.
        return ((KProperty1<Object, Object>) getReflected()).getGetter();
    }

    @Override
    public final KCallable computeReflected() {
        return Reflection.property1(this);
    }

    /**
     * Calling the reference as a function is the same as reading the property: it delegates to
     * get, which concrete subclasses supply.
     */
    @Override
    public final Object invoke(Object obj) {
        return get(obj);
    }
}
