package valvovia;

public final class ProtoBuilderWrapper extends com.google.protobuf.l0 {
    /**
     * This class only passes the builder type on to its protobuf superclass.
     */
    public ProtoBuilderWrapper(com.google.protobuf.n0 builderType) {
        super(builderType);
    }
}
