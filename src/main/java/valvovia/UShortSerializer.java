package valvovia;

import kotlinx.serialization.builtins.BuiltinSerializersKt;

public final class UShortSerializer implements KSerializer {
    public static final UShortSerializer INSTANCE = new UShortSerializer();
    /**
     * Inline descriptor named kotlin.UShort over the Short serializer, so the value is sent as a
     * signed short.
     */
    public static final InlineSerialDescriptor DESCRIPTOR = CloseableUtils.createInline("kotlin.UShort", BuiltinSerializersKt.serializer(ShortSerializer.INSTANCE));

    @Override
    public final Object deserialize(Decoder decoder) {
        return new UShortValue(decoder.decodeInline(DESCRIPTOR).decodeShort());
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return DESCRIPTOR;
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        // The raw 16 bits are written as they are, so values above 32767 come out negative in the
        // encoded form.
        short s = ((UShortValue) obj).value;
        encoder.encodeInline(DESCRIPTOR).encodeShort(s);
    }
}
