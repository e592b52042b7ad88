package valvovia;

/**
 * Builder that only passes the given message to its superclass.
 */
public final class ProtoBuilder extends com.google.protobuf.k0 implements ProtoMessageContract {
    public ProtoBuilder(com.google.protobuf.n0 message) {
        super(message);
    }
}
