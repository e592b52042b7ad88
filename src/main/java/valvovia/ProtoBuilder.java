/*
 * Protobuf lite builder over the given message that adds only the MessageOrBuilder interface.
 */
package valvovia;

public final class ProtoBuilder extends com.google.protobuf.GeneratedMessageLite.Builder implements MessageOrBuilder {
    public ProtoBuilder(com.google.protobuf.GeneratedMessageLite message) {
        super(message);
    }
}
