package valvovia;

/**
 * Passes the given message to the superclass and adds no state of its own.
 */
public final class ProtoMessage4 extends com.google.protobuf.k0 implements MessageOrBuilder2 {

    public ProtoMessage4(com.google.protobuf.n0 message) {
        super(message);
    }

}
