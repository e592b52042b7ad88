package valvovia;

/**
 * Declares no members and only marks a subtype of MessageOrBuilder.
 */
public interface MessageMarker extends MessageOrBuilder {}
