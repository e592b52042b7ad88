/*
 * Defines a config event: the constructor passes all four arguments to the measurement base event,
 * and m() reports EventTypes.CONFIG. One shared serializer is created when the class loads.
 */
package valvovia;

import com.google.android.gms.internal.measurement.zzxt;

import java.util.UUID;

public final class ConfigEvent extends com.google.android.gms.internal.measurement.e {
    public static final zzxt serializer;

    static {
        serializer = new zzxt();
    }

    public ConfigEvent(String str0, UUID uuid, String str1, ConfigPayload payload) {
        super(str0, uuid, str1, payload);
    }

    @Override
    public final EventType m() {
        return EventTypes.CONFIG;
    }
}
