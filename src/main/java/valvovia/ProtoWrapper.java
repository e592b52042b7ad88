package valvovia;

/**
 * Passes the message to the superclass and adds no members of its own.
 */
public final class ProtoWrapper extends com.google.protobuf.k0 implements RecordOrBuilder {


    public ProtoWrapper(com.google.protobuf.n0 message) {
        super(message);
    }
}
