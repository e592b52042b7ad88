package valvovia;

/**
 * Message class that ConfigProtoMessage's schema objects name for one of its fields. Its own
 * fields are not known from the callers, which only name the class.
 */
public final class ConfigEntryMessage {
}
