/*
 * A kotlinx.serialization serializer for UnsignedLong values, carried as an inline value named
 * kotlin.ULong around a plain long. serialize writes the raw 64-bit data as a long, and
 * deserialize reads it back and wraps it, so the bits pass through with no sign conversion.
 */
package valvovia;

import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.InlineClassDescriptorKt;
import kotlin.jvm.internal.LongCompanionObject;

public final class ULongSerializer implements KSerializer {
    public static final ULongSerializer INSTANCE = new ULongSerializer();
    /**
     * Both directions share this one descriptor, built from the built-in Long serializer.
     */
    public static final SerialDescriptor descriptor = InlineClassDescriptorKt.InlinePrimitiveDescriptor("kotlin.ULong", BuiltinSerializersKt.serializer(LongCompanionObject.INSTANCE));

    @Override
    public final Object deserialize(Decoder decoder) {
        return new UnsignedLong(decoder.decodeInline(descriptor).decodeLong());
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        // A value that is not an UnsignedLong fails the cast with ClassCastException.
        long data = ((UnsignedLong) obj).getData();
        encoder.encodeInline(descriptor).encodeLong(data);
    }
}
