/*
 * Protobuf-lite message carrying a score, a kind, a list of items, a title, a subtitle, an enabled
 * flag and presence bits for title, subtitle and icon. The protobuf runtime reaches it through
 * dynamicMethod, which hands out the shared default instance, fresh instances, a builder and a
 * parser; the accessors read stored fields, with getKind remapping its value.
 */
package valvovia;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;

import java.util.List;

public final class ConfigItemMessage extends GeneratedMessageLite {
    private static final ConfigItemMessage DEFAULT_INSTANCE = new ConfigItemMessage();
    private int bitField;
    private double score_;
    private int kind_;
    private Internal.ProtobufList items_ = GeneratedMessageLite.emptyProtobufList();
    private String title_ = "";
    private String subtitle_ = "";
    private boolean enabled_;

    static {
        GeneratedMessageLite.registerDefaultInstance(ConfigItemMessage.class, DEFAULT_INSTANCE);
    }

    public final double getScore() {
        return this.score_;
    }

    @Override
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke methodToInvoke, Object arg0, Object arg1) {
        // Switches on the MethodToInvoke ordinal: 2 yields the structure description, 3 a new
        // empty message, 4 a builder over the default instance, 5 the default instance, 6 a
        // parser; any other ordinal returns null.
        int n2 = methodToInvoke.ordinal();
        switch (n2) {
            case 2: {
                Object[] objects = {"", "", FieldVerifier.DEFAULT, "", ConfigItemMessage.class, "", "", "", ""};
                return new StructureInfo(ConfigItemMessage.DEFAULT_INSTANCE, "", objects);
            }
            case 3:
                return new ConfigItemMessage();
            case 4:
                return new MessageWrapper(ConfigItemMessage.DEFAULT_INSTANCE);
            case 5:
                return ConfigItemMessage.DEFAULT_INSTANCE;
            case 6:
                return new GeneratedMessageLite.DefaultInstanceBasedParser(ConfigItemMessage.DEFAULT_INSTANCE);
            default:
                return null;
        }
    }

    /**
     * Shifts stored 0–4 up by one to 1–5; any other stored value becomes 0 and is then reported as
     * 1, so stored 3 gives 4 while stored 9 gives 1, the same as stored 0.
     */
    public final int getKind() {
        int kind_ = this.kind_;
        int n;
        if (kind_ == 0) {
            n = 1;
        } else if (kind_ == 1) {
            n = 2;
        } else if (kind_ == 2) {
            n = 3;
        } else if (kind_ == 3) {
            n = 4;
        } else if (kind_ == 4) {
            n = 5;
        } else {
            n = 0;
        }
        if (n == 0) {
            return 1;
        }
        return n;
    }

    public final List getItems() {
        return this.items_;
    }

    public final String getTitle() {
        return this.title_;
    }

    /**
     * Presence lives in bitField apart from the value: bit 0x4 for title, 0x8 for subtitle, 0x10
     * for icon.
     */
    public final boolean hasTitle() {
        return (this.bitField & 0x4) != 0;
    }

    public final String getSubtitle() {
        return this.subtitle_;
    }

    public final boolean hasSubtitle() {
        return (this.bitField & 0x8) != 0;
    }

    public final boolean isEnabled() {
        return this.enabled_;
    }

    public final boolean hasIcon() {
        return (this.bitField & 0x10) != 0;
    }
}
