package valvovia;

/**
 * Builder for the preferences message. All behavior comes from MessageBuilder.
 */
public final class PreferencesSerializer extends MessageBuilder {
    public PreferencesSerializer(androidx.datastore.preferences.protobuf.f message) {
        super(message);
    }
}
