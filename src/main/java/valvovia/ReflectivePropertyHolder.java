/*
 * Base for Kotlin no-argument property references: reflection comes from Reflection.property0, the
 * getter is taken from that reflected property, and invoke returns get().
 */
package valvovia;

import kotlin.jvm.internal.PropertyReference0;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KCallable;
import kotlin.reflect.KProperty0;

public abstract class ReflectivePropertyHolder extends PropertyReference0 implements KProperty0
{
    public ReflectivePropertyHolder() {
    }
    
    public ReflectivePropertyHolder(final Object receiver, final Class ownerClass, final String name, final String signature, final int flags) {
        super(receiver, ownerClass, name, signature, flags);
    }
    
    /**
     * The reflected value must implement KProperty0, or the cast throws ClassCastException.
     */
    @Override
    public final KProperty0.Getter<Object> getGetter() {
        return ((KProperty0<Object>)this.getReflected()).getGetter();
    }
    
    @Override
    public final KCallable computeReflected() {
        // Supplies the KProperty0 that getGetter casts and reads.
        return Reflection.property0(this);
    }
    
    @Override
    public final Object invoke() {
        return this.get();
    }
}
