package valvovia;

public final class ProtoMessage6 extends bai {
    private static final ProtoMessage6 DEFAULT_INSTANCE;
    private int bitField;
    private int primaryValue;
    private int enumValue;
    private int secondaryValue;

    static {
        ProtoMessage6 protoMessage6 = new ProtoMessage6();
        DEFAULT_INSTANCE = protoMessage6;
        bai.g(ProtoMessage6.class, protoMessage6);
    }

    @Override // valvovia.bai
    public final Object i(int i, bai message) {
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 1:
            default:
                throw null;
            case 2:
                return new ProtoRawInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", "", ProtoSchema.enumVerifier, ""});
            case 3:
                return new ProtoMessage6();
            case 4:
                return new DefaultInstanceWrapper(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
        }
    }
}
