/*
 * Protobuf-lite builder over a given message, returned by StringPairMessage for builder requests.
 */
package valvovia;

public final class MessageWrapper extends com.google.protobuf.GeneratedMessageLite.Builder {
    public MessageWrapper(com.google.protobuf.GeneratedMessageLite message) {
        super(message);
    }
}
