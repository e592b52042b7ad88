package valvovia;

public final class ProtoSettingsMessage extends LiteMessage {

    private static final ProtoSettingsMessage DEFAULT_INSTANCE;


    private int count_;


    private boolean flag_;


    private boolean enabled_;


    private int bitField0_;

    private ProtoList items_;
    private ProtoList other_items_;


    static {
        ProtoSettingsMessage protoSettingsMessage = new ProtoSettingsMessage();
        DEFAULT_INSTANCE = protoSettingsMessage;
        LiteMessage.registerDefaultInstance(ProtoSettingsMessage.class, protoSettingsMessage);

    }


    public ProtoSettingsMessage() {
        this.items_ = ProtoArrayList.EMPTY;
        this.other_items_ = this.items_;
    }

    @Override
    public final Object dynamicMethod(int i, LiteMessage message) {
        switch (i) {
            case 1:
                return (byte) 1;
            case 3:
                return new SchemaInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", EnumVerifiers.FIELD_VERIFIER, "", "", PrimaryItem.class, "", SecondaryItem.class, ""});
            case 4:
                return new ProtoSettingsMessage();
            case 5:
                return new SettingsMessageBuilder(DEFAULT_INSTANCE);
            case 6:
                return DEFAULT_INSTANCE;
            default:
                throw null;
        }
    }
}
