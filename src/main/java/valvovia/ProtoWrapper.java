/*
 * Protobuf lite builder that hands the given message to the superclass builder.
 */
package valvovia;

public final class ProtoWrapper extends com.google.protobuf.GeneratedMessageLite.Builder implements MessageOrBuilder {


    public ProtoWrapper(com.google.protobuf.GeneratedMessageLite message) {
        super(message);
    }
}
