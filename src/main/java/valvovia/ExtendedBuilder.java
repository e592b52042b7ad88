/*
 * Protobuf-lite builder that wraps the given message and adds no behaviour of its own.
 */
package valvovia;

public final class ExtendedBuilder extends com.google.protobuf.GeneratedMessageLite.Builder implements MessageOrBuilder {
    public ExtendedBuilder(com.google.protobuf.GeneratedMessageLite message) {
        super(message);
    }
}
