/*
 * A protobuf-lite style message. The static block creates the default instance and registers it
 * with ProtoBaseMessage, and dynamicMethod answers requests by selector for initialization status,
 * schema info, a new instance, a factory and that default instance.
 */
package valvovia;

public final class ProtoMessage6 extends ProtoBaseMessage {
    private static final ProtoMessage6 DEFAULT_INSTANCE;
    private int bitField;
    private int primaryValue;
    private int enumValue;
    private int secondaryValue;

    static {
        ProtoMessage6 protoMessage6 = new ProtoMessage6();
        DEFAULT_INSTANCE = protoMessage6;
        ProtoBaseMessage.registerDefaultInstance(ProtoMessage6.class, protoMessage6);
    }

    @Override // valvovia.ProtoBaseMessage
    public final Object dynamicMethod(int i, ProtoBaseMessage message) {
        // Selectors are shifted down by one: 1 returns the byte 1, 3 schema info, 4 a new message,
        // 5 a factory and 6 the default instance. 2 and every unlisted value end in throw null.
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 1:
            default:
                throw null;
            case 2:
                return new ProtoInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", "", FieldVerifier.DEFAULT, ""});
            case 3:
                return new ProtoMessage6();
            case 4:
                return new ProtoDefaultFactory(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
        }
    }
}
