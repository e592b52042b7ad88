package valvovia;

import kotlinx.datetime.DateTimePeriod;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.PrimitiveKind;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.descriptors.SerialDescriptorsKt;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

/**
 * Encodes DateTimePeriod as a single string under the serial name
 * "kotlinx.datetime.DateTimePeriod/ISO".
 */
public final class DateTimePeriodSerializer implements KSerializer {

    public static final SerialDescriptor DESCRIPTOR = SerialDescriptorsKt.PrimitiveSerialDescriptor("kotlinx.datetime.DateTimePeriod/ISO", PrimitiveKind.STRING.INSTANCE);

    @Override
    public final Object deserialize(Decoder decoder) {
        DateTimePeriod.Companion companion = DateTimePeriod.Companion;
        String input = decoder.decodeString();
        // A string that DateTimePeriod.parse rejects makes deserialization fail.
        return companion.parse(input);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return DESCRIPTOR;
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        DateTimePeriod period = (DateTimePeriod) obj;
        // The toString form is the text deserialize hands to DateTimePeriod.parse, so the
        // two formats must stay compatible.
        encoder.encodeString(period.toString());
    }
}
