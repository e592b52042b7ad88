/*
 * Protobuf-lite message with a header, a payload, a list of items and a list of ints. One default
 * instance is created and registered when the class loads. dynamicMethod answers the runtime's
 * numbered requests, newBuilder returns builders, setHeader marks presence in bitField, and
 * addAllEntries appends an int from each element.
 */
package valvovia;

import com.google.android.gms.internal.cast.zzpb;
import com.google.android.gms.internal.cast.zzpp;
import com.google.android.gms.internal.cast.zzrw;
import com.google.android.gms.internal.cast.zzsc;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class TelemetryMessage extends ProtoBaseMessage {
    private static final TelemetryMessage DEFAULT_INSTANCE;
    private int bitField;
    private zzpp header_;
    private zzsc payload_;
    private List items_ = Collections.emptyList();
    private IntListView entries_ = ProtoIntList.EMPTY;

    static {
        TelemetryMessage telemetryMessage = new TelemetryMessage();
        DEFAULT_INSTANCE = telemetryMessage;
        ProtoBaseMessage.registerDefaultInstance(TelemetryMessage.class, telemetryMessage);
    }

    public static ProtoDefaultFactory newBuilder() {
        return (ProtoDefaultFactory) DEFAULT_INSTANCE.createBuilder();
    }

    @Override
    public final Object dynamicMethod(int i, ProtoBaseMessage protoBaseMessage) {
        // Requests are numbered from 1. 1 returns the byte 1, 3 the schema info, 4 a new empty
        // message, 5 a builder and 6 the default instance. Any other number throws
        // NullPointerException through "throw null".
        int i2 = i - 1;
        if (i2 != 0) {
            if (i2 != 2) {
                if (i2 != 3) {
                    if (i2 == 4) {
                        return new ProtoDefaultFactory(DEFAULT_INSTANCE);
                    }
                    if (i2 == 5) {
                        return DEFAULT_INSTANCE;
                    }
                    throw null;
                }
                return new TelemetryMessage();
            }
            Object[] objArr = {"", "", "", "", zzrw.class, "", zzpb.zzb()};
            return new ProtoInfo(DEFAULT_INSTANCE, "", objArr);
        }
        return (byte) 1;
    }

    public final void addAllEntries(ArrayList arrayList) {
        List entries = this.entries_;
        // An immutable list is first replaced by a mutable copy with capacity twice its size; for
        // example, 3 entries give capacity 6.
        if (!((BaseProtoList) entries).isMutable) {
            int size = entries.size();
            this.entries_ = ((ProtoIntList) entries).mutableCopyWithCapacity(size + size);
        }
        // Every element must be a zzpb, or the loop throws ClassCastException; the value appended
        // for each one is its zza().
        for (zzpb feature : (ArrayList<zzpb>) arrayList) {
            IntListView entries2 = this.entries_;
            int number = feature.zza();
            ((ProtoIntList) entries2).addInt(number);
        }
    }

    public final void setHeader(zzpp header) {
        this.header_ = header;
        // Bit 0 of bitField records that header is set.
        this.bitField |= 1;
    }
}
