package valvovia;

import kotlin.jvm.internal.Intrinsics;

/**
 * Serializer for SearchResultItemGenreApi. All nine elements are optional, and values equal to
 * their defaults are left out when encoding.
 */
public final class SearchResultItemGenreSerializer implements GeneratedSerializer {
    public static final SearchResultItemGenreSerializer INSTANCE;
    private static final SerialDescriptor descriptor;

    static {
        SearchResultItemGenreSerializer searchResultItemGenreSerializer = new SearchResultItemGenreSerializer();
        INSTANCE = searchResultItemGenreSerializer;
        // Element order fixes the indices used in childSerializers, deserialize and serialize. All
        // three must stay in step.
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

    @Override
    public final KSerializer[] childSerializers() {
        Lazy[] serializers = SearchResultItemGenreApi.lazySerializers;
        return new KSerializer[]{LongSerializer.INSTANCE, (KSerializer) serializers[1].getValue(), StringSerializer.INSTANCE, VideoAssetsApiSerializer.INSTANCE, StringSerializer.INSTANCE, StringSerializer.INSTANCE, StringSerializer.INSTANCE, (KSerializer) serializers[7].getValue(), StringSerializer.INSTANCE};
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor descriptor = SearchResultItemGenreSerializer.descriptor;
        CompositeDecoder input = decoder.beginStructure(descriptor);
        Lazy[] serializers = SearchResultItemGenreApi.lazySerializers;
        // Bit n is set once element n is read. E.g. reading only id and title gives 0b101 = 5.
        int presentMask = 0;
        long id = 0L;
        ContentKind contentType = null;
        ContentType4 type = null;
        String title = null;
        AssetList assets = null;
        String playbackUrl = null;
        String url = null;
        String webUrl = null;
        String backgroundColor = null;
        boolean reading = true;
        while (reading) {
            int index = input.n(descriptor);
            switch (index) {
                // -1 means no elements remain.
                case -1:
                    reading = false;
                    continue;
                case 0:
                    id = input.decodeLongElement(descriptor, 0);
                    presentMask |= 1;
                    continue;
                case 1:
                    // The previous value is passed in, so a repeated key is decoded against what
                    // was read before.
                    type = (ContentType4) input.F(descriptor, 1, (DeserializationStrategy) serializers[1].getValue(), type);
                    presentMask |= 2;
                    continue;
                case 2:
                    title = input.decodeStringElement(descriptor, 2);
                    presentMask |= 4;
                    continue;
                case 3:
                    assets = (AssetList) input.F(descriptor, 3, VideoAssetsApiSerializer.INSTANCE, assets);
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
                    contentType = (ContentKind) input.F(descriptor, 7, (DeserializationStrategy) serializers[7].getValue(), contentType);
                    presentMask |= 0x80;
                    continue;
                case 8:
                    backgroundColor = input.decodeStringElement(descriptor, 8);
                    presentMask |= 0x100;
                    continue;
                default:
                    // An index outside 0 to 8 throws.
                    SerializationErrors.unknownField(index);
                    return null;
            }
        }
        input.endStructure(descriptor);
        return new SearchResultItemGenreApi(presentMask, id, type, title, assets, playbackUrl, url, webUrl, contentType, backgroundColor);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object value) {
        SearchResultItemGenreApi item = (SearchResultItemGenreApi) value;
        Lazy[] serializers = SearchResultItemGenreApi.lazySerializers;
        CompositeEncoder output = encoder.beginStructure(descriptor);
        // When q(descriptor) is true every element is written. Otherwise an element is written
        // only when it differs from its default: 0, Unknown, "", or AssetList.EMPTY.
        if (output.q(descriptor) || item.id != 0L) {
            output.encodeLongElement(descriptor, 0, item.id);
        }
        if (output.q(descriptor) || item.type != ContentType4.Unknown) {
            output.u(descriptor, 1, (SerializationStrategy) serializers[1].getValue(), item.type);
        }
        if (output.q(descriptor) || !Intrinsics.areEqual(item.title, "")) {
            output.encodeStringElement(descriptor, 2, item.title);
        }
        if (output.q(descriptor) || !Intrinsics.areEqual(item.assets, AssetList.EMPTY)) {
            output.u(descriptor, 3, VideoAssetsApiSerializer.INSTANCE, item.assets);
        }
        if (output.q(descriptor) || !Intrinsics.areEqual(item.playbackUrl, "")) {
            output.encodeStringElement(descriptor, 4, item.playbackUrl);
        }
        if (output.q(descriptor) || !Intrinsics.areEqual(item.url, "")) {
            output.encodeStringElement(descriptor, 5, item.url);
        }
        if (output.q(descriptor) || !Intrinsics.areEqual(item.webUrl, "")) {
            output.encodeStringElement(descriptor, 6, item.webUrl);
        }
        if (output.q(descriptor) || item.contentType != ContentKind.Unknown) {
            output.u(descriptor, 7, (SerializationStrategy) serializers[7].getValue(), item.contentType);
        }
        // Unlike the other strings, backgroundColor is omitted when it equals "#00000000", not "".
        if (output.q(descriptor) || !Intrinsics.areEqual(item.backgroundColor, "#00000000")) {
            output.encodeStringElement(descriptor, 8, item.backgroundColor);
        }
        output.endStructure(descriptor);
    }
}
