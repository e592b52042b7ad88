package valvovia;

public final class StringPairMessage extends GeneratedLiteMessage {
    private static final StringPairMessage DEFAULT_INSTANCE = new StringPairMessage();
    private int bitField0_;
    private String firstValue_ = "";
    private String secondValue_ = "";

    static {
        GeneratedLiteMessage.registerDefaultInstance(StringPairMessage.class, DEFAULT_INSTANCE);
    }

    public static StringPairMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final Object dispatchMethod(int methodToInvoke) {
        int i = methodToInvoke - 1;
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
                return GeneratedLiteMessage.createParser(StringPairMessage.class);
            }
            return new MessageBuilder(9);
        }
        Object[] objArr = {"", "", ""};
        StringPairMessage message = DEFAULT_INSTANCE;
        return new StructureInfo(message, "", objArr);
    }
}
