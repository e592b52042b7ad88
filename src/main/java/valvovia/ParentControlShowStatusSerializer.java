/*
 * Serializes the parent-control show-status model as a structure with one optional boolean
 * element, "status". One shared instance and descriptor are built at class load. Decoding reads
 * element indices until the end marker and rejects any index other than 0. Encoding writes the
 * element only when the encoder asks for defaults or the value is true.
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
import kotlinx.serialization.internal.BooleanSerializer;
import ru.obverix.core.network.api.models.parent.ParentControlShowStatusApi;

public final class ParentControlShowStatusSerializer implements GeneratedSerializer {
    public static final ParentControlShowStatusSerializer INSTANCE;
    private static final SerialDescriptor descriptor;

    static {
        final ParentControlShowStatusSerializer instance = new ParentControlShowStatusSerializer();
        INSTANCE = instance;
        final PluginGeneratedSerialDescriptor descriptor2 = new PluginGeneratedSerialDescriptor("com.belroro.core.network.api.models.parent.ParentControlShowStatusApi", instance, 1);
        // true marks "status" optional, so input without it decodes without error.
        descriptor2.addElement("status", true);
        descriptor = (SerialDescriptor)descriptor2;
    }
    
    @Override
    public final KSerializer[] childSerializers() {
        // Element 0 is a plain boolean, matching decodeBooleanElement and encodeBooleanElement
        // below.
        return new KSerializer[] { BooleanSerializer.INSTANCE };
    }
    
    @Override
    public final Object deserialize(final Decoder decoder) {
        final SerialDescriptor descriptor = ParentControlShowStatusSerializer.descriptor;
        final CompositeDecoder d = decoder.beginStructure(descriptor);
        boolean b = false;
        int n = 0;
        int i = 1;
        // Loops until decodeElementIndex returns -1. Index 0 reads the boolean and sets n to
        // record that it was seen; the loop also tolerates the element arriving more than once,
        // with the last value kept.
        while (i != 0) {
            final int n2 = d.decodeElementIndex(descriptor);
            if (n2 != -1) {
                if (n2 == 0) {
                    b = d.decodeBooleanElement(descriptor, 0);
                    n = 1;
                    continue;
                }
                // Any index other than 0 or -1 is reported as an unknown field.
                ThrowHelper.throwUnknownField(n2);
                return null;
            }
            i = 0;
        }
        d.endStructure(descriptor);
        // An absent status keeps the model's default, false.
        return new ParentControlShowStatusApi(n != 0 ? b : false);
    }
    
    @Override
    public final SerialDescriptor getDescriptor() {
        return ParentControlShowStatusSerializer.descriptor;
    }
    
    @Override
    public final void serialize(final Encoder encoder, final Object o) {
        final ParentControlShowStatusApi parentControlShowStatus = (ParentControlShowStatusApi)o;
        final boolean a = parentControlShowStatus.getStatus();
        final SerialDescriptor descriptor = ParentControlShowStatusSerializer.descriptor;
        final CompositeEncoder d = encoder.beginStructure(descriptor);
        // Writes the element when the value is true or when the encoder asks for defaults; false,
        // the default, is otherwise left out.
        if (d.shouldEncodeElementDefault(descriptor, 0) || a) {
            d.encodeBooleanElement(descriptor, 0, a);
        }
        d.endStructure(descriptor);
    }
}
