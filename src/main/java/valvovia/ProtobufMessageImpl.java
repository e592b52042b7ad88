/*
 * Protobuf lite builder around the given message, with no members of its own.
 */
package valvovia;

public final class ProtobufMessageImpl extends com.google.protobuf.GeneratedMessageLite.Builder implements MessageOrBuilder {
    public ProtobufMessageImpl(com.google.protobuf.GeneratedMessageLite builder) {
        super(builder);
    }
}
