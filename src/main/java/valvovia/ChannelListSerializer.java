/*
 * Serializes SearchResultLineChannelsApi as a structure named "channels" with one required
 * element, "content", at index 0. Both directions take their element serializer from the model's
 * own generated serializer, and the static descriptor built here supplies the name and index.
 * Decoding reads element indexes until the decoder reports the end. It rejects any index other
 * than 0 and then checks that content was present before building the model. Encoding writes that
 * single element with the same serializer.
 */
package valvovia;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.MissingFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import ru.obverix.core.network.api.models.common.SliceApi;
import ru.obverix.core.network.api.models.search.result.SearchResultLineChannelsApi;

public final class ChannelListSerializer implements GeneratedSerializer {
    public static final ChannelListSerializer INSTANCE;
    private static final SerialDescriptor descriptor;

    static {
        // INSTANCE must be assigned before the descriptor is built, because the descriptor
        // receives it as its serializer; swapping these lines would pass null.
        INSTANCE = new ChannelListSerializer();
        PluginGeneratedSerialDescriptor generatedDescriptor = new PluginGeneratedSerialDescriptor("channels", INSTANCE, 1);
        // false marks content as not optional, which matches the MissingFieldException check in
        // deserialize.
        generatedDescriptor.addElement("content", false);
        descriptor = generatedDescriptor;
    }

    /** The model's own element serializers (its plugin serializer's), in index order. */
    private static KSerializer[] serializers() {
        return ((GeneratedSerializer) SearchResultLineChannelsApi.Companion.serializer()).childSerializers();
    }

    @Override
    public final KSerializer[] childSerializers() {
        return serializers();
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor descriptor = ChannelListSerializer.descriptor;
        CompositeDecoder compositeDecoder = decoder.beginStructure(descriptor);
        // Index 0 of this array is the content serializer; the array is fetched again on each call
        // rather than cached.
        KSerializer[] serializers = serializers();
        boolean decoding = true;
        int seenMask = 0;
        SliceApi content = null;
        while(decoding) {
            // -1 ends the loop, 0 decodes content, and any other index goes to throwUnknownField.
            int index = compositeDecoder.decodeElementIndex(descriptor);
            if(index != -1) {
                if(index == 0) {
                    // The content decoded so far is passed as the previous value, so a repeated
                    // content key is decoded with it in hand.
                    content = (SliceApi)compositeDecoder.decodeSerializableElement(descriptor, 0, serializers[0], content);
                    seenMask = 1;
                    continue;
                }
                ThrowHelper.throwUnknownField(index);
                return null;
            }
            decoding = false;
        }
        // endStructure runs only after the decoder has reported the end with -1.
        compositeDecoder.endStructure(descriptor);
        // seenMask is 1 only if content appeared in the input; content is required.
        if (seenMask == 0) {
            throw new MissingFieldException("content", descriptor.getSerialName());
        }
        return new SearchResultLineChannelsApi(content);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return ChannelListSerializer.descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object object) {
        SearchResultLineChannelsApi channelResult = (SearchResultLineChannelsApi)object;
        SerialDescriptor descriptor = ChannelListSerializer.descriptor;
        CompositeEncoder compositeEncoder = encoder.beginStructure(descriptor);
        // Exactly one element is written, at index 0, with the same serializer that deserialize
        // uses for it.
        compositeEncoder.encodeSerializableElement(descriptor, 0, serializers()[0], channelResult.getContent());
        compositeEncoder.endStructure(descriptor);
    }
}
