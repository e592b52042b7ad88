/*
 * kotlinx.serialization serializer for a one-field language model. The descriptor lists a single
 * required string element at index 0. Serialize writes that element, and deserialize reads
 * elements until the decoder reports the end, rejecting any other index. The singleton INSTANCE is
 * created before the static block builds the descriptor, which refers back to it.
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
import kotlinx.serialization.MissingFieldException;
import kotlinx.serialization.internal.StringSerializer;

public final class PlayerLanguageSerializer implements GeneratedSerializer {

    /**
     * This must stay declared before the static block below, because the descriptor is built with
     * this instance.
     */
    public static final PlayerLanguageSerializer INSTANCE = new PlayerLanguageSerializer();

    private static final SerialDescriptor descriptor;

    static {
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("com.belroro.core.network.api.models.common.playerconfig.PlayerLanguageApi", INSTANCE, 1);
        // Passing false marks the element as required rather than optional.
        pluginGeneratedSerialDescriptor.addElement("language", false);
        descriptor = pluginGeneratedSerialDescriptor;
    }

    @Override
    public final KSerializer[] childSerializers() {
        return new KSerializer[]{StringSerializer.INSTANCE};
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor serialDescriptor = descriptor;
        CompositeDecoder compositeDecoder = decoder.beginStructure(serialDescriptor);
        String language = null;
        // Bit 0 records whether index 0 was read; a repeated element keeps the last value and
        // leaves the bit set.
        int seenMask = 0;
        boolean reading = true;
        while (reading) {
            int index = compositeDecoder.decodeElementIndex(serialDescriptor);
            // -1 is the decoder's end-of-structure marker (CompositeDecoder.DECODE_DONE).
            if (index == -1) {
                reading = false;
            } else {
                if (index != 0) {
                    // Any index other than 0 counts as an unknown field and aborts decoding.
                    ThrowHelper.throwUnknownField(index);
                    return null;
                }
                language = compositeDecoder.decodeStringElement(serialDescriptor, 0);
                seenMask = 1;
            }
        }
        // endStructure runs only after the loop completes, so an unknown-field failure never
        // reaches it.
        compositeDecoder.endStructure(serialDescriptor);
        // "language" is required: input without it fails as the plugin's constructor does.
        if ((seenMask & 1) == 0) {
            throw new MissingFieldException("language", serialDescriptor.getSerialName());
        }
        return new PlayerLanguageApi(language);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        PlayerLanguageApi self = (PlayerLanguageApi) obj;
        SerialDescriptor serialDescriptor = descriptor;
        CompositeEncoder compositeEncoder = encoder.beginStructure(serialDescriptor);
        // The single element is always written at index 0, matching the required descriptor
        // element.
        compositeEncoder.encodeStringElement(serialDescriptor, 0, self.getLanguage());
        compositeEncoder.endStructure(serialDescriptor);
    }
}
