/*
 * Protobuf lite builder over a given message, adding nothing to the inherited builder.
 */
package valvovia;

public final class ProtoWrapper2 extends com.google.protobuf.GeneratedMessageLite.Builder implements MessageOrBuilder {
    public ProtoWrapper2(com.google.protobuf.GeneratedMessageLite message) {
        super(message);
    }
}
