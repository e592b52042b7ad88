package valvovia;

import java.util.ArrayList;
import java.util.List;

public final class TelemetryMessage extends ProtoBaseMessage {
    private static final TelemetryMessage DEFAULT_INSTANCE;
    private int bitField;
    private TelemetryHeader header_;
    private TelemetryPayload payload_;
    private FloatListView items_ = ProtoFloatList.EMPTY;
    private IntListView entries_ = ProtoIntList.EMPTY;

    static {
        TelemetryMessage telemetryMessage = new TelemetryMessage();
        DEFAULT_INSTANCE = telemetryMessage;
        ProtoBaseMessage.registerDefaultInstance(TelemetryMessage.class, telemetryMessage);
    }

    public static TelemetryMessageBuilder newBuilder() {
        return (TelemetryMessageBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    @Override
    public final Object dynamicMethod(int i, ProtoBaseMessage protoBaseMessage) {
        int i2 = i - 1;
        if (i2 != 0) {
            if (i2 != 2) {
                if (i2 != 3) {
                    if (i2 == 4) {
                        return new TelemetryMessageBuilder(DEFAULT_INSTANCE);
                    }
                    if (i2 == 5) {
                        return DEFAULT_INSTANCE;
                    }
                    throw null;
                }
                return new TelemetryMessage();
            }
            Object[] objArr = {"", "", "", "", TelemetryItem.class, "", ApiFeatureVerifier.INSTANCE};
            return new ProtoInfo(DEFAULT_INSTANCE, "", objArr);
        }
        return (byte) 1;
    }

    public final void addAllEntries(ArrayList arrayList) {
        List entries = this.entries_;
        if (!((BaseProtoList) entries).isMutable) {
            int size = entries.size();
            this.entries_ = ((ProtoIntList) entries).mutableCopyWithCapacity(size + size);
        }
        for (ApiFeature feature : (ArrayList<ApiFeature>) arrayList) {
            IntListView entries2 = this.entries_;
            int number = feature.number;
            ((ProtoIntList) entries2).addInt(number);
        }
    }

    public final void setHeader(TelemetryHeader header) {
        this.header_ = header;
        this.bitField |= 1;
    }
}
