package valvovia;

/**
 * Declares no members and only marks a subtype of MessageOrBuilder2.
 */
public interface MessageMarker extends MessageOrBuilder2 {}
