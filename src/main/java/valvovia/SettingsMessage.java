package valvovia;

public final class SettingsMessage extends ProtoMessage {
    private static final SettingsMessage DEFAULT_INSTANCE;
    private int bits;
    private boolean active;
    private String name_;
    private int typeId;
    private boolean visible;
    private boolean enabled;
    private boolean selected;
    private HandleBase items;
    private ConfigMessage config;

    public SettingsMessage() {
        this.name_ = "";
        this.items = ProtoLists.EMPTY_LIST;
    }

    static {
        SettingsMessage instance = new SettingsMessage();
        DEFAULT_INSTANCE = instance;
        ProtoMessage.registerDefaultInstance(SettingsMessage.class, instance);
    }

    public static SettingsMessageBuilder newBuilder() {
        return (SettingsMessageBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    @Override
    public final Object dynamicMethod(int i) {
        switch (i - 1) {
            case 2:
                return new StructureInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", "", "", SettingsItem.class, "", "", "", "", ""});
            case 3:
                return new SettingsMessage();
            case 4:
                return new SettingsMessageBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                return ProtoMessage.defaultInstanceOf(SettingsMessage.class);
            default:
                return null;
        }
    }

    public final boolean hasTypeId() {
        return (this.bits & 1) != 0;
    }

    public final boolean getEnabled() {
        return this.enabled;
    }

    public final boolean getVisible() {
        return this.visible;
    }

    public final boolean hasSelected() {
        return (this.bits & 0x40) != 0;
    }

    public final boolean getSelected() {
        return this.selected;
    }

    public final void setName(String name) {
        this.bits |= 2;
        this.name_ = name;
    }

    public final void setItem(int i, SettingsItem item) {
        HandleBase list = this.items;
        // Copy the shared list before the first write
        if (!((ProtoListBase) list).isMutable) {
            list = ProtoListCopies.mutableCopy(list);
            this.items = list;
        }
        list.set(i, item);
    }

    public final int getTypeId() {
        return this.typeId;
    }

    public final String getName() {
        return this.name_;
    }

    public final boolean hasConfig() {
        return (this.bits & 8) != 0;
    }

    public final ConfigMessage getConfig() {
        ConfigMessage configMessage = this.config;
        return configMessage == null ? ConfigMessage.getDefaultInstance() : configMessage;
    }

    public final HandleBase getItems() {
        return this.items;
    }

    public final int getItemCount() {
        return this.items.size();
    }

    public final SettingsItem getItem(int i) {
        return (SettingsItem) this.items.get(i);
    }
}
