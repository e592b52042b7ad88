package valvovia;

/**
 * Adds no members. It only marks a type as a MessageOrBuilder2.
 */
public interface EntityMarker extends MessageOrBuilder2
{
}
