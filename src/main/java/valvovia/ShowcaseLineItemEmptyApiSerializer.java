/*
 * Kotlinx serializer for ShowcaseLineItemEmptyApi, an object with a long id and a VideoTypeApi
 * type. Decoding reads elements in whatever order the format returns them, notes each one read in
 * a bit mask, and fills missing ones with id 0 and type Unknown. Encoding writes a field only when
 * it differs from that default or the encoder asks for defaults, so decode and encode agree on
 * what an omitted field means.
 */
package valvovia;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.LongSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import ru.obverix.core.network.api.models.common.VideoTypeApi;
import ru.obverix.core.network.api.models.showcase.lineitems.ShowcaseLineItemEmptyApi;

public final class ShowcaseLineItemEmptyApiSerializer implements GeneratedSerializer {
    public static final ShowcaseLineItemEmptyApiSerializer INSTANCE = new ShowcaseLineItemEmptyApiSerializer();
    /**
     * Built once in the static block with two elements, both marked optional, so input may lack
     * either of them.
     */
    private static final SerialDescriptor descriptor;

    static {
        PluginGeneratedSerialDescriptor generatedDescriptor = new PluginGeneratedSerialDescriptor("com.belroro.core.network.api.models.showcase.lineitems.ShowcaseLineItemEmptyApi", INSTANCE, 2);
        generatedDescriptor.addElement("id", true);
        generatedDescriptor.addElement("type", true);
        descriptor = generatedDescriptor;
    }

    /**
     * Order matches the element indices: the long serializer for id at 0, the VideoTypeApi
     * serializer for type at 1.
     */
    @Override
    public final KSerializer[] childSerializers() {
        return new KSerializer[]{LongSerializer.INSTANCE, VideoTypeApi.Companion.serializer()};
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor serialDescriptor = descriptor;
        CompositeDecoder structureDecoder = decoder.beginStructure(serialDescriptor);
        long id = 0L;
        // Loop flag that stays 1 until the decoder signals the end of the structure.
        int reading = 1;
        int seen = 0;
        VideoTypeApi type = null;
        while (reading != 0) {
            int index = structureDecoder.decodeElementIndex(serialDescriptor);
            // -1 is the decoder's end-of-structure signal.
            if (index == -1) {
                reading = 0;
            } else if (index == 0) {
                id = structureDecoder.decodeLongElement(serialDescriptor, 0);
                seen |= 1;
            } else {
                // Any index other than 0 and 1 is not in the descriptor and fails with
                // UnknownFieldException.
                if (index != 1) {
                    throw new UnknownFieldException(index);
                }
                // The type already read is passed as the previous value; if type appears twice,
                // the later decoded value is the one kept.
                type = (VideoTypeApi) structureDecoder.decodeSerializableElement(serialDescriptor, 1, VideoTypeApi.Companion.serializer(), type);
                seen |= 2;
            }
        }
        // The structure is closed after the loop has consumed every element; input holding only
        // type leaves seen at 2, so id falls back to 0.
        structureDecoder.endStructure(serialDescriptor);
        // An element that was not read keeps its default: id 0, type Unknown.
        return new ShowcaseLineItemEmptyApi((seen & 1) != 0 ? id : 0L, (seen & 2) != 0 ? type : VideoTypeApi.Unknown);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        ShowcaseLineItemEmptyApi value = (ShowcaseLineItemEmptyApi) obj;
        // getClass throws NullPointerException for a null value before anything is written.
        value.getClass();
        VideoTypeApi type = value.getType();
        long id = value.getId();
        SerialDescriptor serialDescriptor = descriptor;
        CompositeEncoder structureEncoder = encoder.beginStructure(serialDescriptor);
        // With default settings, id 0 and type Unknown produce an empty object, while id 5 with
        // type Unknown writes only id.
        if (structureEncoder.shouldEncodeElementDefault(serialDescriptor, 0) || id != 0L) {
            structureEncoder.encodeLongElement(serialDescriptor, 0, id);
        }
        if (structureEncoder.shouldEncodeElementDefault(serialDescriptor, 1) || type != VideoTypeApi.Unknown) {
            structureEncoder.encodeSerializableElement(serialDescriptor, 1, VideoTypeApi.Companion.serializer(), type);
        }
        structureEncoder.endStructure(serialDescriptor);
    }
}
