/*
 * Message class with five boolean flags and two int bounds, whose single default instance is
 * created and registered with ProtoBaseMessage when the class loads. dynamicMethod answers
 * numbered requests from the base class.
 */
package valvovia;

public final class ProtoFlagsMessage extends ProtoBaseMessage {
    private static final ProtoFlagsMessage DEFAULT_INSTANCE;
    private int bitField;
    private boolean isCompact;
    private boolean isDefault;
    private boolean isEnabled;
    private boolean isLocked;
    private boolean isVisible;
    private int maxItems;
    private int minItems;

    static {
        ProtoFlagsMessage protoFlagsMessage = new ProtoFlagsMessage();
        DEFAULT_INSTANCE = protoFlagsMessage;
        // Registration in the static block happens before any request can return DEFAULT_INSTANCE.
        ProtoBaseMessage.registerDefaultInstance(ProtoFlagsMessage.class, protoFlagsMessage);
    }

    @Override
    public final Object dynamicMethod(int i, ProtoBaseMessage protoBaseMessage) {
        // i selects the request: 3 schema info, 4 new instance, 5 instance wrapper, 6 default instance
        switch (i - 1) {
            // i = 1 returns the byte 1; i = 2 and any value outside 1 to 6 raise
            // NullPointerException through throw null.
            case 0:
                return (byte) 1;
            case 1:
            default:
                throw null;
            case 2:
                // Builds a new ProtoInfo on each call, pairing DEFAULT_INSTANCE with a ten-entry
                // array that holds FieldVerifier.DEFAULT in two slots.
                return new ProtoInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", "", "", "", "", FieldVerifier.DEFAULT, "", FieldVerifier.DEFAULT, ""});
            case 3:
                return new ProtoFlagsMessage();
            case 4:
                return new ProtoDefaultFactory(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
        }
    }
}
