package valvovia;

import kotlinx.serialization.builtins.BuiltinSerializersKt;

public final class ULongSerializer implements KSerializer {
    public static final ULongSerializer INSTANCE = new ULongSerializer();
    /**
     * An inline descriptor named "kotlin.ULong" wraps the Long serializer, so the value is written
     * as a plain long.
     */
    public static final InlineSerialDescriptor descriptor = CloseableUtils.createDescriptor("kotlin.ULong", BuiltinSerializersKt.serializer(LongCompanion.INSTANCE));

    @Override
    public final Object deserialize(Decoder2 decoder) {
        // The raw 64 bits come back unchanged, so values above Long.MAX_VALUE travel as negative
        // longs.
        return new ULong(decoder.decodeInlineElement(descriptor).decodeLong());
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        long data = ((ULong) obj).data;
        encoder.encodeInline(descriptor).encodeLong(data);
    }
}
