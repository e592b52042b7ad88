/*
 * Message type with four int fields, whose single shared default instance is registered with
 * ProtoBaseMessage when the class loads. dynamicMethod answers by methodToInvoke: 1 gives byte 1,
 * 3 a ProtoInfo over the default instance, 4 a fresh instance, 5 a ProtoDefaultFactory and 6 the
 * default instance. Any other value, including 2, throws NullPointerException.
 */
package valvovia;

public final class ProtoMessageData extends ProtoBaseMessage {
    private static final ProtoMessageData DEFAULT_INSTANCE = new ProtoMessageData();
    private int flags_;
    private int firstValue_;
    private int secondValue_;
    private int thirdValue_;

    static {
        ProtoBaseMessage.registerDefaultInstance(ProtoMessageData.class, DEFAULT_INSTANCE);
    }

    @Override
    public final Object dynamicMethod(int methodToInvoke, ProtoBaseMessage arg) {
        switch (methodToInvoke - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return new ProtoInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", "", ""});
            case 3:
                return new ProtoMessageData();
            case 4:
                return new ProtoDefaultFactory(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                throw null;
        }
    }
}
