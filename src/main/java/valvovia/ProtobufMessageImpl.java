package valvovia;

/**
 * Built from the given builder, and adds nothing beyond the base message class.
 */
public final class ProtobufMessageImpl extends com.google.protobuf.k0 implements ProtoRecordOrBuilder {
    public ProtobufMessageImpl(com.google.protobuf.n0 builder) {
        super(builder);
    }
}
