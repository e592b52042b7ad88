/*
 * Protobuf-lite builder subclass whose constructor hands the given message to
 * GeneratedMessageLite.Builder.
 */
package valvovia;

public final class PreferencesSerializer extends androidx.datastore.preferences.protobuf.GeneratedMessageLite.Builder {
    public PreferencesSerializer(androidx.datastore.preferences.protobuf.GeneratedMessageLite message) {
        super(message);
    }
}
