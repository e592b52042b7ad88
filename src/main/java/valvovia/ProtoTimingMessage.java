/*
 * Message class holding a count, two long time fields and a bit field, whose default instance is
 * created and registered with ProtoBaseMessage when the class loads.
 */
package valvovia;

public final class ProtoTimingMessage extends ProtoBaseMessage {
    private static final ProtoTimingMessage DEFAULT_INSTANCE;
    private int bitField;
    private int count;
    private long endMillis;
    private long startMillis;

    static {
        ProtoTimingMessage protoTimingMessage = new ProtoTimingMessage();
        DEFAULT_INSTANCE = protoTimingMessage;
        ProtoBaseMessage.registerDefaultInstance(ProtoTimingMessage.class, protoTimingMessage);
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
                return new ProtoInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", "", ""});
            case 3:
                return new ProtoTimingMessage();
            case 4:
                // Answers i = 5 with a DefaultInstanceRequest around the default instance, where
                // the other two messages use ProtoDefaultFactory.
                return new DefaultInstanceRequest(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
        }
    }
}
