/*
 * Concrete protobuf lite builder that hands the given message to Builder's constructor and adds
 * nothing else.
 */
package valvovia;

public final class ProtoBuilderWrapper2 extends com.google.protobuf.GeneratedMessageLite.Builder {

    public ProtoBuilderWrapper2(com.google.protobuf.GeneratedMessageLite message) {
        super(message);
    }
}
