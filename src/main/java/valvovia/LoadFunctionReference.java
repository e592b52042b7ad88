/*
 * Unbound function reference to MemberDeserializer.loadFunction. Its two arguments are the
 * receiver and then the ProtoBuf function to load, and it returns that call's result.
 */
package valvovia;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf;
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.MemberDeserializer;

public final class LoadFunctionReference extends FunctionReferenceImpl implements Function2 {
    /**
     * One shared instance; arity 2 because the receiver is passed at call time.
     */
    public static final LoadFunctionReference instance = new LoadFunctionReference(2, MemberDeserializer.class, "loadFunction",
            "loadFunction(Lorg/jetbrains/kotlin/metadata/ProtoBuf$Function;)Lorg/jetbrains/kotlin/descriptors/SimpleFunctionDescriptor;",
            0);

    @Override
    public final Object invoke(Object obj, Object obj2) {
        MemberDeserializer loader = (MemberDeserializer) obj;
        ProtoBuf.Function proto = (ProtoBuf.Function) obj2;
        return loader.loadFunction(proto);
    }

    public LoadFunctionReference(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }
}
