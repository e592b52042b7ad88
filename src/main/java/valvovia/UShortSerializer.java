/*
 * Serializes an unsigned short wrapper as an inline value over the built-in Short serializer,
 * under the descriptor name kotlin.UShort. The stored short is passed through unchanged in both
 * directions, so values above 32767 are carried as negative shorts.
 */
package valvovia;

import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.InlineClassDescriptorKt;
import kotlin.jvm.internal.ShortCompanionObject;

public final class UShortSerializer implements KSerializer {
    /**
     * One shared instance; the descriptor is also shared and returned by getDescriptor.
     */
    public static final UShortSerializer INSTANCE = new UShortSerializer();
    public static final SerialDescriptor DESCRIPTOR = InlineClassDescriptorKt.InlinePrimitiveDescriptor("kotlin.UShort", BuiltinSerializersKt.serializer(ShortCompanionObject.INSTANCE));

    @Override
    public final Object deserialize(Decoder decoder) {
        return new UnsignedShort(decoder.decodeInline(DESCRIPTOR).decodeShort());
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return DESCRIPTOR;
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        short s = ((UnsignedShort) obj).data;
        encoder.encodeInline(DESCRIPTOR).encodeShort(s);
    }
}
