/*
 * Message class with three long fields, three booleans and a list of entries. One default instance
 * is created and registered at class load, and dynamicMethod answers numbered requests from the
 * base class.
 */
package valvovia;

import com.google.android.gms.internal.cast.zzrk;
import java.util.Collections;
import java.util.List;

public final class ProtoSettingsMessage extends ProtoBaseMessage {
    private static final ProtoSettingsMessage DEFAULT_INSTANCE;
    private long durationUs;
    private long endUs;
    private List entries;
    private boolean muted;
    private long startUs;
    private int bitField;
    private boolean active;
    private boolean enabled;

    static {
        ProtoSettingsMessage protoSettingsMessage = new ProtoSettingsMessage();
        DEFAULT_INSTANCE = protoSettingsMessage;
        ProtoBaseMessage.registerDefaultInstance(ProtoSettingsMessage.class, protoSettingsMessage);
    }

    public ProtoSettingsMessage() {
        // Starts entries as Collections.emptyList(), so a new instance has a non-null list, but
        // that list cannot be added to in place.
        this.entries = Collections.emptyList();
    }

    @Override
    public final Object dynamicMethod(int i, ProtoBaseMessage protoBaseMessage) {
        // i selects the request: 3 schema info, 4 new instance, 5 instance wrapper, 6 default instance
        switch (i - 1) {
            // i = 1 returns the byte 1; i = 2 and any value outside 1 to 6 raise
            // NullPointerException through throw null.
            case 0:
                return (byte) 1;
            case 1:
            default:
                throw null;
            case 2:
                // The nine-entry array passed here holds a class reference in its third slot,
                // which the flags and timing messages lack.
                return new ProtoInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", zzrk.class, "", "", "", "", "", ""});
            case 3:
                return new ProtoSettingsMessage();
            case 4:
                return new ProtoDefaultFactory(DEFAULT_INSTANCE);
            case 5:
                // Every i = 6 request gets the same object built in the static block.
                return DEFAULT_INSTANCE;
        }
    }
}
