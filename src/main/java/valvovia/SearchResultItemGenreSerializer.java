/*
 * Converts SearchResultItemGenreApi to and from kotlinx.serialization formats with a fixed
 * nine-element descriptor whose elements are all optional. The descriptor and the single INSTANCE
 * are built once in the static block. deserialize reads elements in whatever order the input has
 * them, starting from the model's defaults, and serialize skips elements still at their default
 * unless the encoder asks for defaults. Indices 1 and 7 use serializers taken from the model's own
 * generated serializer; the rest use long, string and VideoAssetsApi serializers.
 */
package valvovia;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.DeserializationStrategy;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.SerializationStrategy;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.LongSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;
import ru.obverix.core.network.api.models.assets.VideoAssetsApi;
import ru.obverix.core.network.api.models.common.VideoTypeApi;
import ru.obverix.core.network.api.models.search.lineitems.SearchResultItemGenreApi;
import ru.obverix.core.network.api.models.showcase.lineitems.GenresItemContentTypeApi;

public final class SearchResultItemGenreSerializer implements GeneratedSerializer {
    /**
     * The one shared instance; the descriptor is also handed this instance as its generated
     * serializer.
     */
    public static final SearchResultItemGenreSerializer INSTANCE;
    private static final SerialDescriptor descriptor;

    static {
        SearchResultItemGenreSerializer searchResultItemGenreSerializer = new SearchResultItemGenreSerializer();
        INSTANCE = searchResultItemGenreSerializer;
        // Each addElement call takes the next index, 0 to 8, and true marks the element optional,
        // so input may leave out any of them.
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("com.belroro.core.network.api.models.search.lineitems.SearchResultItemGenreApi", searchResultItemGenreSerializer, 9);
        pluginGeneratedSerialDescriptor.addElement("id", true);
        pluginGeneratedSerialDescriptor.addElement("type", true);
        pluginGeneratedSerialDescriptor.addElement("title", true);
        pluginGeneratedSerialDescriptor.addElement("assets", true);
        pluginGeneratedSerialDescriptor.addElement("playbackUrl", true);
        pluginGeneratedSerialDescriptor.addElement("url", true);
        pluginGeneratedSerialDescriptor.addElement("webUrl", true);
        pluginGeneratedSerialDescriptor.addElement("contentType", true);
        pluginGeneratedSerialDescriptor.addElement("backgroundColor", true);
        descriptor = pluginGeneratedSerialDescriptor;
    }

    /** The model's own element serializers (its plugin serializer's), in index order. */
    private static KSerializer[] serializers() {
        return ((GeneratedSerializer) SearchResultItemGenreApi.Companion.serializer()).childSerializers();
    }

    @Override
    public final KSerializer[] childSerializers() {
        // Entries must follow descriptor index order; entries 1 and 7 are the type and contentType
        // serializers taken from the model.
        KSerializer[] serializers = serializers();
        return new KSerializer[]{LongSerializer.INSTANCE, serializers[1], StringSerializer.INSTANCE, VideoAssetsApiSerializer.INSTANCE, StringSerializer.INSTANCE, StringSerializer.INSTANCE, StringSerializer.INSTANCE, serializers[7], StringSerializer.INSTANCE};
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        // The one static descriptor is used for every element call, so the indices below must
        // match the static block.
        SerialDescriptor descriptor = SearchResultItemGenreSerializer.descriptor;
        CompositeDecoder input = decoder.beginStructure(descriptor);
        KSerializer[] serializers = serializers();
        // Bit n is set when element n is read; e.g. reading only id and title gives 1 | 4 = 5.
        int presentMask = 0;
        // An element left out of the input keeps the model's default.
        long id = 0L;
        // These defaults are the same values serialize compares against, so an element skipped on
        // writing reads back as the same value.
        GenresItemContentTypeApi contentType = GenresItemContentTypeApi.Unknown;
        VideoTypeApi type = VideoTypeApi.Unknown;
        String title = "";
        VideoAssetsApi assets = VideoAssetsApi.EMPTY;
        String playbackUrl = "";
        String url = "";
        String webUrl = "";
        String backgroundColor = "#00000000";
        boolean reading = true;
        while (reading) {
            // Indices come back in input order until -1, so elements may arrive in any order.
            int index = input.decodeElementIndex(descriptor);
            switch (index) {
                case -1:
                    reading = false;
                    continue;
                case 0:
                    id = input.decodeLongElement(descriptor, 0);
                    presentMask |= 1;
                    continue;
                case 1:
                    // The current type is passed as previousValue to the model-supplied serializer
                    // at index 1.
                    type = (VideoTypeApi) input.decodeSerializableElement(descriptor, 1, (DeserializationStrategy) serializers[1], type);
                    presentMask |= 2;
                    continue;
                case 2:
                    // A repeated string element overwrites the earlier value, so the last one
                    // wins.
                    title = input.decodeStringElement(descriptor, 2);
                    presentMask |= 4;
                    continue;
                case 3:
                    // VideoAssetsApiSerializer decodes the nested assets object, with the current
                    // assets passed as previousValue.
                    assets = (VideoAssetsApi) input.decodeSerializableElement(descriptor, 3, VideoAssetsApiSerializer.INSTANCE, assets);
                    presentMask |= 8;
                    continue;
                case 4:
                    playbackUrl = input.decodeStringElement(descriptor, 4);
                    presentMask |= 0x10;
                    continue;
                case 5:
                    url = input.decodeStringElement(descriptor, 5);
                    presentMask |= 0x20;
                    continue;
                case 6:
                    webUrl = input.decodeStringElement(descriptor, 6);
                    presentMask |= 0x40;
                    continue;
                case 7:
                    contentType = (GenresItemContentTypeApi) input.decodeSerializableElement(descriptor, 7, (DeserializationStrategy) serializers[7], contentType);
                    presentMask |= 0x80;
                    continue;
                case 8:
                    backgroundColor = input.decodeStringElement(descriptor, 8);
                    presentMask |= 0x100;
                    continue;
                default:
                    // Any index outside 0 to 8 is reported through ThrowHelper.throwUnknownField.
                    ThrowHelper.throwUnknownField(index);
                    return null;
            }
        }
        // endStructure runs only after the -1 index, once every present element has been read.
        input.endStructure(descriptor);
        // Arguments follow descriptor index order, 0 through 8.
        return new SearchResultItemGenreApi(id, type, title, assets, playbackUrl, url, webUrl, contentType, backgroundColor);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object value) {
        // Any value that is not a SearchResultItemGenreApi fails this cast.
        SearchResultItemGenreApi item = (SearchResultItemGenreApi) value;
        KSerializer[] serializers = serializers();
        CompositeEncoder output = encoder.beginStructure(descriptor);
        // When shouldEncodeElementDefault is true every element is written. Otherwise an element is written
        // only when it differs from its default: 0, Unknown, "", or VideoAssetsApi.EMPTY.
        if (output.shouldEncodeElementDefault(descriptor, 0) || item.getId() != 0L) {
            output.encodeLongElement(descriptor, 0, item.getId());
        }
        if (output.shouldEncodeElementDefault(descriptor, 1) || item.getType() != VideoTypeApi.Unknown) {
            // type is written with the model-supplied serializer at index 1, matching
            // childSerializers.
            output.encodeSerializableElement(descriptor, 1, (SerializationStrategy) serializers[1], item.getType());
        }
        if (output.shouldEncodeElementDefault(descriptor, 2) || !Intrinsics.areEqual(item.getTitle(), "")) {
            output.encodeStringElement(descriptor, 2, item.getTitle());
        }
        // Assets are compared with equals against VideoAssetsApi.EMPTY, so an equal but distinct
        // instance is skipped as well.
        if (output.shouldEncodeElementDefault(descriptor, 3) || !Intrinsics.areEqual(item.getAssets(), VideoAssetsApi.EMPTY)) {
            output.encodeSerializableElement(descriptor, 3, VideoAssetsApiSerializer.INSTANCE, item.getAssets());
        }
        if (output.shouldEncodeElementDefault(descriptor, 4) || !Intrinsics.areEqual(item.getPlaybackUrl(), "")) {
            output.encodeStringElement(descriptor, 4, item.getPlaybackUrl());
        }
        if (output.shouldEncodeElementDefault(descriptor, 5) || !Intrinsics.areEqual(item.getUrl(), "")) {
            output.encodeStringElement(descriptor, 5, item.getUrl());
        }
        if (output.shouldEncodeElementDefault(descriptor, 6) || !Intrinsics.areEqual(item.getWebUrl(), "")) {
            output.encodeStringElement(descriptor, 6, item.getWebUrl());
        }
        if (output.shouldEncodeElementDefault(descriptor, 7) || item.getContentType() != GenresItemContentTypeApi.Unknown) {
            output.encodeSerializableElement(descriptor, 7, (SerializationStrategy) serializers[7], item.getContentType());
        }
        // Element 8 takes its value from getColor, is written under the name backgroundColor, and
        // counts as default when it equals "#00000000".
        if (output.shouldEncodeElementDefault(descriptor, 8) || !Intrinsics.areEqual(item.getColor(), "#00000000")) {
            output.encodeStringElement(descriptor, 8, item.getColor());
        }
        output.endStructure(descriptor);
    }
}
