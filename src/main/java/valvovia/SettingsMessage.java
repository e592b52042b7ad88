/*
 * Protobuf-lite message that holds a name, a type id, several boolean flags, a repeated
 * SettingsItem list and an optional ConfigMessage. The has methods check presence bits kept in
 * bits. dynamicMethod answers the runtime's generic requests from the shared DEFAULT_INSTANCE.
 */
package valvovia;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;

public final class SettingsMessage extends GeneratedMessageLite {
    private static final SettingsMessage DEFAULT_INSTANCE;
    /**
     * Presence bits as used here: 1 for typeId, 2 for name, 8 for config and 0x40 for selected.
     */
    private int bits;
    private boolean active;
    private String name_;
    private int typeId;
    private boolean visible;
    private boolean enabled;
    private boolean selected;
    private Internal.ProtobufList items;
    private ConfigMessage config;

    public SettingsMessage() {
        this.name_ = "";
        // New instances get non-null defaults for the name and the item list.
        this.items = GeneratedMessageLite.emptyProtobufList();
    }

    static {
        SettingsMessage instance = new SettingsMessage();
        DEFAULT_INSTANCE = instance;
        // Registering makes this instance the one the protobuf runtime hands out as the type's
        // default.
        GeneratedMessageLite.registerDefaultInstance(SettingsMessage.class, instance);
    }

    public static MessageWrapper newBuilder() {
        return (MessageWrapper) DEFAULT_INSTANCE.createBuilder();
    }

    @Override
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke methodToInvoke, Object arg0, Object arg1) {
        // Ordinals follow GeneratedMessageLite.MethodToInvoke: 2 builds the message info, 3 a new
        // instance, 4 a builder, 5 returns the default instance and 6 a parser. Every other
        // ordinal gets null.
        switch (methodToInvoke.ordinal()) {
            case 2:
                return new StructureInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", "", "", SettingsItem.class, "", "", "", "", ""});
            case 3:
                return new SettingsMessage();
            case 4:
                return new MessageWrapper(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                return new GeneratedMessageLite.DefaultInstanceBasedParser(DEFAULT_INSTANCE);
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
        // Marks the name as present before storing it.
        this.bits |= 2;
        this.name_ = name;
    }

    public final void setItem(int i, SettingsItem item) {
        Internal.ProtobufList list = this.items;
        // Copy the shared list before the first write
        if (!list.isModifiable()) {
            list = GeneratedMessageLite.mutableCopy(list);
            this.items = list;
        }
        // List.set only replaces an existing element and does not grow the list, so i must be
        // below getItemCount().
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
        // Never returns null: an unset config yields the ConfigMessage default instance, so
        // callers need hasConfig to tell an unset config from a default one.
        return configMessage == null ? ConfigMessage.getDefaultInstance() : configMessage;
    }

    public final Internal.ProtobufList getItems() {
        return this.items;
    }

    public final int getItemCount() {
        return this.items.size();
    }

    public final SettingsItem getItem(int i) {
        return (SettingsItem) this.items.get(i);
    }
}
