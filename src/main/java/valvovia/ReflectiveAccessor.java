/*
 * Exposes a reflected object's member and type by calling its no-argument getAccessor and getType
 * methods through reflection. Both lookups share the Method pair cached in
 * RecordAccessorCache.accessors: the first call resolves it from the target's class, and later
 * calls, for any instance, reuse it. If either method is missing, the pair is cached as nulls, and
 * both methods then throw NoSuchMethodError. Checked reflection exceptions escape through
 * sneakyThrow.
 */
package valvovia;

import java.lang.reflect.Member;
import java.lang.reflect.Method;

import kotlin.Pair;
import kotlin.reflect.jvm.internal.impl.descriptors.runtime.structure.ReflectJavaClassifierType;
import kotlin.reflect.jvm.internal.impl.descriptors.runtime.structure.ReflectJavaMember;
import kotlin.reflect.jvm.internal.impl.descriptors.runtime.structure.ReflectJavaType;

public final class ReflectiveAccessor extends ReflectJavaMember {

    public final Object target;

    public ReflectiveAccessor(Object obj) {
        super();
        this.target = obj;
    }

    @Override
    public final Member getMember() {
        try {
            Object obj = this.target;
            Pair accessors = RecordAccessorCache.accessors;
            Method accessor = null;
            if (accessors == null) {
                Class recordClass = obj.getClass();
                // Both methods are looked up together, so one missing method leaves the whole pair
                // null and disables both lookups.
                try {
                    accessors = new Pair(recordClass.getMethod("getType", null), recordClass.getMethod("getAccessor", null));
                } catch (NoSuchMethodException e) {
                    accessors = new Pair(null, null);
                }
                RecordAccessorCache.accessors = accessors;
            }
            Method getAccessorMethod = (Method) accessors.getSecond();
            if (getAccessorMethod != null) {
                // Passing null as the argument array calls getAccessor with no arguments.
                accessor = (Method) getAccessorMethod.invoke(obj, null);
            }
            if (accessor == null) {
                // Also raised when getAccessor returns null; the catch below rethrows it
                // unchanged.
                throw new NoSuchMethodError("Can't find `getAccessor` method");
            }
            return accessor;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public final ReflectJavaType getType() {
        try {
            Object obj = this.target;
            Pair accessors = RecordAccessorCache.accessors;
            Class type = null;
            if (accessors == null) {
                Class recordClass = obj.getClass();
                try {
                    accessors = new Pair(recordClass.getMethod("getType", null), recordClass.getMethod("getAccessor", null));
                } catch (NoSuchMethodException e) {
                    accessors = new Pair(null, null);
                }
                RecordAccessorCache.accessors = accessors;
            }
            Method getTypeMethod = (Method) accessors.getFirst();
            if (getTypeMethod != null) {
                type = (Class) getTypeMethod.invoke(obj, null);
            }
            if (type == null) {
                throw new NoSuchMethodError("Can't find `getType` method");
            }
            // The returned Class is wrapped as a classifier type for the descriptor layer.
            return new ReflectJavaClassifierType(type);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // The library's List<ReflectJavaAnnotation> does not override Java's Collection<JavaAnnotation>
    // view of it; this raw override satisfies both.
    @Override
    public final java.util.List getAnnotations() {
        return super.getAnnotations();
    }

    // Rethrows checked reflection exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, so any Throwable passes through unchanged, and the
        // RuntimeException return type lets callers write throw sneakyThrow(...) so the compiler
        // sees the method end.
        throw (T) thrown;
    }
}
