/*
 * Protobuf-lite builder that only passes the given message to the GeneratedMessageLite.Builder
 * constructor.
 */
package valvovia;

public final class ProtoMessage4 extends com.google.protobuf.GeneratedMessageLite.Builder implements MessageOrBuilder {

    public ProtoMessage4(com.google.protobuf.GeneratedMessageLite message) {
        super(message);
    }

}
