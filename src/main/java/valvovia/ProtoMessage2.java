/*
 * Protobuf-lite style message whose default instance is built and registered with the base class
 * once, when the class loads. dynamicMethod maps a request number to a value or a new object.
 */
package valvovia;

public final class ProtoMessage2 extends ProtoBaseMessage {
    private static final ProtoMessage2 DEFAULT_INSTANCE;
    private int zzb;
    private long zze;
    private String zzd = "";

    static {
        ProtoMessage2 protoMessage2 = new ProtoMessage2();
        DEFAULT_INSTANCE = protoMessage2;
        ProtoBaseMessage.registerDefault(ProtoMessage2.class, protoMessage2);
    }

    @Override
    public final Object dynamicMethod(int method, ProtoBaseMessage message) {
        // Shifted by one: method 1 returns the byte 1, 3 the message info, 4 a new empty message,
        // 5 a request wrapping the default instance and 6 the default instance itself; 2 and any
        // other number throw a NullPointerException.
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                Object[] objArr = {"", "", ""};
                ProtoMessage2 protoMessage2 = DEFAULT_INSTANCE;
                return new ProtoInfo(protoMessage2, "", objArr);
            case 3:
                return new ProtoMessage2();
            case 4:
                return new DefaultInstanceRequest(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                throw null;
        }
    }
}
