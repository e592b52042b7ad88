package valvovia;

/**
 * Adds nothing beyond passing the message to the superclass constructor.
 */
public final class ProtoWrapper2 extends com.google.protobuf.k0 implements MessageOrBuilder2 {
    public ProtoWrapper2(com.google.protobuf.n0 message) {
        super(message);
    }
}
