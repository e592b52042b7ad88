/*
 * Protobuf-lite message holding a boolean, an int type and three strings. Field presence is
 * tracked by bits in bitField0. The static block registers a shared default instance, and
 * dynamicMethod hands the protobuf runtime the structure info, new instances, builder and parser
 * it needs to parse and build this type.
 */
package valvovia;

import com.google.protobuf.GeneratedMessageLite;

public final class ConfigMessage extends GeneratedMessageLite {
    private static final ConfigMessage DEFAULT_INSTANCE;
    /**
     * Presence bits: 1 is name, 2 is id, 4 is size, 8 is label and 16 is caption; each has-method
     * tests one of them.
     */
    private int bitField0;
    private boolean flag;
    private int type;
    private String title_ = "";
    private String subtitle_ = "";
    private String caption_ = "";

    static {
        ConfigMessage configMessage = new ConfigMessage();
        DEFAULT_INSTANCE = configMessage;
        GeneratedMessageLite.registerDefaultInstance(ConfigMessage.class, configMessage);
    }

    public static ConfigMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public final boolean hasCaption() {
        return (this.bitField0 & 16) != 0;
    }

    public final String getCaption() {
        return this.caption_;
    }

    // Maps the stored type (0..4) to 1..5; unknown values fall back to 1.
    public final int getKind() {
        int kind;
        int i = this.type;
        if (i == 0) {
            kind = 1;
        } else if (i == 1) {
            kind = 2;
        } else if (i == 2) {
            kind = 3;
        } else if (i == 3) {
            kind = 4;
        } else if (i != 4) {
            kind = 0;
        } else {
            kind = 5;
        }
        // Example: a stored type of 3 maps to 4 and is returned here.
        if (kind != 0) {
            return kind;
        }
        return 1;
    }

    @Override
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke methodToInvoke, Object arg0, Object arg1) {
        // Dispatches on the MethodToInvoke ordinal: 2 builds message info, 3 creates a fresh
        // message, 4 a builder, 5 returns the default and 6 a parser. The memoized-initialization
        // ordinals 0 and 1 fall through to null.
        switch (methodToInvoke.ordinal()) {
            case 2:
                Object[] objArr = {"", "", FieldVerifier.DEFAULT, "", "", "", ""};
                // The structure info pairs the default instance with a field-descriptor array,
                // which the runtime uses to read and write fields.
                return new StructureInfo(DEFAULT_INSTANCE, "", objArr);
            case 3:
                return new ConfigMessage();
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

    public final boolean hasName() {
        if ((this.bitField0 & 1) != 0) {
            return true;
        }
        return false;
    }

    public final boolean hasId() {
        if ((this.bitField0 & 2) != 0) {
            return true;
        }
        return false;
    }

    public final boolean isEnabled() {
        return this.flag;
    }

    public final boolean hasSize() {
        return (this.bitField0 & 4) != 0;
    }

    public final String getTitle() {
        return this.title_;
    }

    public final boolean hasLabel() {
        return (this.bitField0 & 8) != 0;
    }

    public final String getSubtitle() {
        return this.subtitle_;
    }
}
