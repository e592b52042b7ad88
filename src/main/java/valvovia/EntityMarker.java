package valvovia;

/**
 * Adds no members. It only marks a type as a MessageLiteOrBuilder.
 */
public interface EntityMarker extends com.google.protobuf.MessageLiteOrBuilder
{
}
