/*
 * Encodes and decodes a PinCodeStateApi as a structure with one optional element, status, handled
 * by the PinCodeStatusApi serializer. A Disabled status and an absent one are treated alike in
 * both directions.
 */
package valvovia;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import ru.obverix.core.network.api.models.parent.PinCodeStateApi;
import ru.obverix.core.network.api.models.parent.PinCodeStatusApi;

public final class PinCodeStateSerializer implements GeneratedSerializer {
    public static final PinCodeStateSerializer INSTANCE = new PinCodeStateSerializer();
    private static final SerialDescriptor descriptor;

    static {
        PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("com.belroro.core.network.api.models.parent.PinCodeStateApi", INSTANCE, 1);
        // true marks status as optional, so input without it is accepted.
        serialDescriptor.addElement("status", true);
        descriptor = serialDescriptor;
    }

    @Override
    public final KSerializer[] childSerializers() {
        // Lists one serializer per element in descriptor order; here there is only status, at
        // index 0.
        return new KSerializer[]{PinCodeStatusApi.Companion.serializer()};
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor descriptor2 = getDescriptor();
        CompositeDecoder composite = decoder.beginStructure(descriptor2);
        boolean z = true;
        PinCodeStatusApi status = null;
        // i becomes 1 only when a status element is read. For an empty object it stays 0.
        int i = 0;
        // Reads elements until decodeElementIndex returns -1, the end marker. Index 0 is status,
        // and any other index is handed to throwUnknownField.
        while (z) {
            int decodeElementIndex = composite.decodeElementIndex(descriptor2);
            if (decodeElementIndex == -1) {
                z = false;
            } else if (decodeElementIndex == 0) {
                // The current status, null before the first read, is passed in as the previous
                // value.
                status = (PinCodeStatusApi) composite.decodeSerializableElement(descriptor2, 0, PinCodeStatusApi.Companion.serializer(), status);
                i = 1;
            } else {
                ThrowHelper.throwUnknownField(decodeElementIndex);
                return null;
            }
        }
        // endStructure runs only after the loop has consumed every element, closing the structure
        // opened above.
        composite.endStructure(descriptor2);
        // An absent status keeps the model's default, Disabled.
        return new PinCodeStateApi(i != 0 ? status : PinCodeStatusApi.Disabled);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        PinCodeStateApi value = (PinCodeStateApi) obj;
        PinCodeStatusApi status = value.getStatus();
        SerialDescriptor descriptor2 = getDescriptor();
        CompositeEncoder output = encoder.beginStructure(descriptor2);
        // The status is written only when defaults are encoded or it differs from Disabled
        if (output.shouldEncodeElementDefault(descriptor2, 0) || status != PinCodeStatusApi.Disabled) {
            output.encodeSerializableElement(descriptor2, 0, PinCodeStatusApi.Companion.serializer(), status);
        }
        output.endStructure(descriptor2);
    }
}
