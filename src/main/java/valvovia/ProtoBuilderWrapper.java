/*
 * A concrete protobuf-lite builder that only passes the given message to the base builder.
 */
package valvovia;

public final class ProtoBuilderWrapper extends com.google.protobuf.GeneratedMessageLite.Builder {
    public ProtoBuilderWrapper(com.google.protobuf.GeneratedMessageLite builderType) {
        super(builderType);
    }
}
