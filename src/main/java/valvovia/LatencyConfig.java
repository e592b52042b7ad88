/*
 * Protocol buffer message with four integer fields and a presence bit field. Its single shared
 * default instance is registered with the message base when the class loads.
 */
package valvovia;

public final class LatencyConfig extends ProtoBaseMessage {
    private static final LatencyConfig DEFAULT_INSTANCE;
    private int bitField0;
    private int errorCode_;
    private int retryCount_;
    private int stateCode_;
    private int timeoutSeconds_;

    static {
        LatencyConfig latencyConfig = new LatencyConfig();
        DEFAULT_INSTANCE = latencyConfig;
        ProtoBaseMessage.registerDefaultInstance(LatencyConfig.class, latencyConfig);
    }

    // Answers the generated-message requests by their index.
    @Override // valvovia.ProtoBaseMessage
    public final Object dynamicMethod(int method, ProtoBaseMessage argument) {
        // Requests are numbered from 1, so method 1 maps to case 0 and yields byte 1. Method 3
        // yields the field table, 4 a new empty message, 5 a request wrapping the default, and 6
        // the default itself.
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                Object[] objects = {"", "", "", "", FieldVerifier.DEFAULT, ""};
                return new ProtoInfo(DEFAULT_INSTANCE, "", objects);
            case 3:
                return new LatencyConfig();
            case 4:
                return new DefaultInstanceRequest(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                throw null;
        }
    }
}
