package valvovia;

/**
 * Extends MessageLiteOrBuilder and adds no members.
 */
public interface ExtendedMessageOrBuilder extends com.google.protobuf.MessageLiteOrBuilder {
}
