package valvovia;

import kotlinx.datetime.DateTimePeriod$Companion;

/**
 * Encodes DateTimePeriod as a single string under the serial name
 * "kotlinx.datetime.DateTimePeriod/ISO".
 */
public final class DateTimePeriodSerializer implements KSerializer {

    public static final DateTimePeriodDescriptor DESCRIPTOR = ComposeSerialUtils.registerSerialName("kotlinx.datetime.DateTimePeriod/ISO", PrimitiveKind.STRING);

    @Override
    public final Object deserialize(Decoder2 decoder) {
        DateTimePeriod$Companion companion = DateTimePeriod.Companion;
        String input = decoder.decodeString();
        companion.getClass();
        // A string that DateTimePeriod$Companion.a rejects makes deserialization fail.
        return DateTimePeriod$Companion.a(input);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return DESCRIPTOR;
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        DateTimePeriod period = (DateTimePeriod) obj;
        // The toString form is the text deserialize hands to DateTimePeriod$Companion.a, so the
        // two formats must stay compatible.
        encoder.encodeString(period.toString());
    }
}
