/*
 * Defines a protobuf-lite style message with four int fields and a presence mask, zzb. Each setter
 * stores its value and sets one bit: 1 for tab type, 2 for visible items, 4 for selected index and
 * 8 for scroll offset. The static block registers the default instance that newBuilder builds
 * from.
 */
package valvovia;

public final class ProfileMessage extends ProtoBaseMessage {
    private static final ProfileMessage DEFAULT_INSTANCE;
    // field names are resolved reflectively by the message schema
    private int zzb;
    private int zzd;
    private int zze;
    private int zzf;
    private int zzg;

    static {
        ProfileMessage messageLite = new ProfileMessage();
        DEFAULT_INSTANCE = messageLite;
        ProtoBaseMessage.registerDefaultInstance(ProfileMessage.class, messageLite);
    }

    public static ProfileMessageBuilder newBuilder() {
        return (ProfileMessageBuilder) DEFAULT_INSTANCE.createBuilder();
    }


    @Override
    public final Object dynamicMethod(int i, ProtoBaseMessage messageLite) {
        // The switch is on i - 1. For example, i = 4 gives a new empty message and i = 6 gives the
        // shared default. An i of 2, or any other value not handled, reaches throw null, which
        // throws NullPointerException.
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return new ProtoInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", FieldVerifier.DEFAULT, "", "", ""});
            case 3:
                return new ProfileMessage();
            case 4:
                return new ProfileMessageBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
        }
        throw null;
    }

    public final void setVisibleItems(int i) {
        this.zzb |= 2;
        this.zze = i;
    }

    public final void setSelectedIndex(int i) {
        this.zzb |= 4;
        this.zzf = i;
    }

    public final void setScrollOffset(int i) {
        this.zzb |= 8;
        this.zzg = i;
    }

    public final void setTabType(int i) {
        // Stores one less than the argument, so setTabType(3) keeps 2 in zzd.
        this.zzd = i - 1;
        this.zzb |= 1;
    }
}
