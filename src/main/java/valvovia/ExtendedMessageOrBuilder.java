package valvovia;

/**
 * Extends MessageOrBuilder2 and adds no members.
 */
public interface ExtendedMessageOrBuilder extends MessageOrBuilder2 {
}
