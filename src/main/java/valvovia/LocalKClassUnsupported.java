/*
 * Singleton declaration container for local declarations. Member and function lookups, property
 * lookups by name, constructor descriptors and the Java class all throw
 * KotlinReflectionInternalError with the same message. The local property lookup instead returns
 * null. It holds no state, so the one shared instance serves all callers.
 */
package valvovia;

import java.util.Collection;

import kotlin.reflect.jvm.internal.KDeclarationContainerImpl;
import kotlin.reflect.jvm.internal.KotlinReflectionInternalError;
import kotlin.reflect.jvm.internal.impl.descriptors.PropertyDescriptor;
import kotlin.reflect.jvm.internal.impl.name.Name;

public final class LocalKClassUnsupported extends KDeclarationContainerImpl {

    /**
     * Shared instance; the class has no fields, so one object is enough.
     */
    public static final LocalKClassUnsupported INSTANCE = new LocalKClassUnsupported();

    @Override
    public final Class getJClass() {
        // Callers reaching any throwing method get an internal reflection error rather than an
        // empty result.
        throw new KotlinReflectionInternalError("Introspecting local functions, lambdas, anonymous functions, local variables and typealiases is not yet fully supported in Kotlin reflection");
    }

    @Override
    public final Collection getMembers() {
        throw new KotlinReflectionInternalError("Introspecting local functions, lambdas, anonymous functions, local variables and typealiases is not yet fully supported in Kotlin reflection");
    }

    @Override
    public final Collection getConstructorDescriptors() {
        throw new KotlinReflectionInternalError("Introspecting local functions, lambdas, anonymous functions, local variables and typealiases is not yet fully supported in Kotlin reflection");
    }

    @Override
    public final Collection getProperties(Name name) {
        throw new KotlinReflectionInternalError("Introspecting local functions, lambdas, anonymous functions, local variables and typealiases is not yet fully supported in Kotlin reflection");
    }

    @Override
    public final PropertyDescriptor getLocalProperty(int i) {
        // Returns null for any index instead of throwing, so a local property lookup finds
        // nothing.
        return null;
    }

    @Override
    public final Collection getFunctions(Name name) {
        throw new KotlinReflectionInternalError("Introspecting local functions, lambdas, anonymous functions, local variables and typealiases is not yet fully supported in Kotlin reflection");
    }
}
