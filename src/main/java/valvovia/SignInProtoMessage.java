/*
 * Defines a generated-style message whose single default instance is created and registered when
 * the class loads. It answers the base class's requests through dispatch.
 */
package valvovia;

public final class SignInProtoMessage extends ProtoBaseMessage {
    private static final SignInProtoMessage DEFAULT_INSTANCE;
    private int bitField;
    private String label = "";
    private long timestamp;

    static {
        SignInProtoMessage signInProtoMessage = new SignInProtoMessage();
        DEFAULT_INSTANCE = signInProtoMessage;
        ProtoBaseMessage.registerDefaultInstance(SignInProtoMessage.class, signInProtoMessage);
    }

    @Override
    public final Object dispatch(int mode, ProtoBaseMessage container) {
        // The mode is shifted down by one. Mode 1 returns byte 1, 3 returns the ProtoInfo, 4 a new
        // instance, 5 a DefaultInstanceRequest and 6 the default. Mode 2 and any other value reach
        // throw null, which throws a NullPointerException.
        switch (mode - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return new ProtoInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", ""});
            case 3:
                return new SignInProtoMessage();
            case 4:
                return new DefaultInstanceRequest(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                throw null;
        }
    }
}
