package valvovia;

/**
 * Message class that MediaMetadataProto's schema objects name as the first type of its payload
 * oneof. Its own fields are not known from the callers, which only name the class.
 */
public final class ImagePayload {
}
