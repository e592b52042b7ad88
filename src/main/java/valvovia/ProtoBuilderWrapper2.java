package valvovia;

public final class ProtoBuilderWrapper2 extends com.google.protobuf.l0 {

    /**
     * Only passes the message to the protobuf base builder and adds no state of its own.
     */
    public ProtoBuilderWrapper2(com.google.protobuf.n0 message) {
        super(message);
    }
}
