/*
 * Protobuf-lite message with two string fields that start out empty, plus a shared default
 * instance registered when the class loads. The runtime reaches this class's behaviour through
 * dynamicMethod, keyed by the ordinal of MethodToInvoke.
 */
package valvovia;

import com.google.protobuf.GeneratedMessageLite;

public final class StringPairMessage extends GeneratedMessageLite {
    private static final StringPairMessage DEFAULT_INSTANCE = new StringPairMessage();
    private int bitField0_;
    private String firstValue_ = "";
    private String secondValue_ = "";

    static {
        GeneratedMessageLite.registerDefaultInstance(StringPairMessage.class, DEFAULT_INSTANCE);
    }

    public static StringPairMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke methodToInvoke, Object arg0, Object arg1) {
        // Ordinal 2 returns the message's structure info, 3 a new empty message, 4 a builder over
        // the default instance, 5 the default instance itself, and 6 a new parser. Any other
        // ordinal returns null.
        int i = methodToInvoke.ordinal();
        if (i != 2) {
            if (i == 3) {
                return new StringPairMessage();
            }
            if (i != 4) {
                if (i == 5) {
                    return DEFAULT_INSTANCE;
                }
                if (i != 6) {
                    return null;
                }
                // A new parser is created on each request, based on the default instance.
                return new GeneratedMessageLite.DefaultInstanceBasedParser(DEFAULT_INSTANCE);
            }
            return new MessageWrapper(DEFAULT_INSTANCE);
        }
        Object[] objArr = {"", "", ""};
        StringPairMessage message = DEFAULT_INSTANCE;
        return new StructureInfo(message, "", objArr);
    }
}
