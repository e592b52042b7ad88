package valvovia;

import kotlin.jvm.functions.Function2;

public final class LoadFunctionReference extends FunctionRef implements Function2 {
    /**
     * Shared instance with arity 2: the loader comes first and the proto second.
     */
    public static final LoadFunctionReference instance = new LoadFunctionReference(2, MetadataFunctionLoader.class, "loadFunction",
            "loadFunction(Lorg/jetbrains/kotlin/metadata/ProtoBuf$Function;)Lorg/jetbrains/kotlin/descriptors/SimpleFunctionDescriptor;",
            0);

    @Override
    public final Object invoke(Object obj, Object obj2) {
        MetadataFunctionLoader loader = (MetadataFunctionLoader) obj;
        ProtoFunction proto = (ProtoFunction) obj2;
        // Both arguments are cast without checks, and the result of loadFunction is returned
        // unchanged.
        return loader.loadFunction(proto);
    }

    public LoadFunctionReference(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }
}
