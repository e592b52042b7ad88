/*
 * Reads and writes a catalogue flags record as a structure of eleven optional boolean elements. A
 * fixed index order is shared by the descriptor, the child serializer array and both switch
 * statements. Deserialization walks whatever indices the decoder reports and stores each value. It
 * also records each element's presence as a bit in a mask, which goes to the CatalogueApi
 * constructor along with the values. Serialization writes each element only when the encoder asks
 * for defaults or the value differs from the one that element is left out for. Adding or
 * reordering an element means changing all four places together.
 */
package valvovia;

public final class CatalogueApiSerializer implements GeneratedSerializer {
    /**
     * Shared stateless instance; it is assigned before the descriptor is built because the
     * descriptor constructor receives it.
     */
    public static final CatalogueApiSerializer INSTANCE;
    private static final SerialDescriptor descriptor;

    static {
        CatalogueApiSerializer catalogueApiSerializer = new CatalogueApiSerializer();
        INSTANCE = catalogueApiSerializer;
        // The count of 11 must match the addElement calls that follow and the array from
        // childSerializers; the true flag marks every element optional, so input may omit any of
        // them.
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("com.belroro.core.network.api.models.common.CatalogueApi", catalogueApiSerializer, 11);
        pluginGeneratedSerialDescriptor.addElement("kino1Tv", true);
        pluginGeneratedSerialDescriptor.addElement("paramountPlus", true);
        pluginGeneratedSerialDescriptor.addElement("kids", true);
        pluginGeneratedSerialDescriptor.addElement("hboMax", true);
        pluginGeneratedSerialDescriptor.addElement("trailers", true);
        pluginGeneratedSerialDescriptor.addElement("dazn", true);
        pluginGeneratedSerialDescriptor.addElement("anime", true);
        pluginGeneratedSerialDescriptor.addElement("series", true);
        pluginGeneratedSerialDescriptor.addElement("movies", true);
        pluginGeneratedSerialDescriptor.addElement("collections", true);
        pluginGeneratedSerialDescriptor.addElement("tv", true);
        descriptor = pluginGeneratedSerialDescriptor;
    }

    @Override
    public final KSerializer[] childSerializers() {
        BooleanSerializer booleanSerializer = BooleanSerializer.INSTANCE;
        return new KSerializer[]{booleanSerializer, booleanSerializer, booleanSerializer, booleanSerializer, booleanSerializer, booleanSerializer, booleanSerializer, booleanSerializer, booleanSerializer, booleanSerializer, booleanSerializer};
    }

    @Override
    public final Object deserialize(Decoder2 decoder2) {
        SerialDescriptor serialDescriptor = descriptor;
        CompositeDecoder pluginDecoderDelegate = decoder2.beginStructure(serialDescriptor);
        // Every field starts false, so an element absent from the input reaches the constructor as
        // false with its mask bit clear.
        boolean kino1Tv = false;
        boolean paramountPlus = false;
        boolean kids = false;
        boolean hboMax = false;
        boolean trailers = false;
        boolean dazn = false;
        boolean anime = false;
        boolean series = false;
        boolean movies = false;
        boolean collections = false;
        boolean tv = false;
        boolean reading = true;
        // Bit n is set when element n is read; for example, input holding only elements 2 and 10
        // ends with 4 | 1024 = 1028.
        int seenMask = 0;
        while (reading) {
            int index = pluginDecoderDelegate.decodeElementIndex(serialDescriptor);
            switch (index) {
                // The decoder reports -1 once no elements remain, which ends the loop.
                case -1:
                    reading = false;
                    break;
                case 0:
                    kino1Tv = pluginDecoderDelegate.decodeBooleanElement(serialDescriptor, 0);
                    seenMask |= 1;
                    break;
                case 1:
                    paramountPlus = pluginDecoderDelegate.decodeBooleanElement(serialDescriptor, 1);
                    seenMask |= 2;
                    break;
                case 2:
                    kids = pluginDecoderDelegate.decodeBooleanElement(serialDescriptor, 2);
                    seenMask |= 4;
                    break;
                case 3:
                    hboMax = pluginDecoderDelegate.decodeBooleanElement(serialDescriptor, 3);
                    seenMask |= 8;
                    break;
                case 4:
                    trailers = pluginDecoderDelegate.decodeBooleanElement(serialDescriptor, 4);
                    seenMask |= 16;
                    break;
                case 5:
                    dazn = pluginDecoderDelegate.decodeBooleanElement(serialDescriptor, 5);
                    seenMask |= 32;
                    break;
                case 6:
                    anime = pluginDecoderDelegate.decodeBooleanElement(serialDescriptor, 6);
                    seenMask |= 64;
                    break;
                case 7:
                    series = pluginDecoderDelegate.decodeBooleanElement(serialDescriptor, 7);
                    seenMask |= 128;
                    break;
                case 8:
                    movies = pluginDecoderDelegate.decodeBooleanElement(serialDescriptor, 8);
                    seenMask |= 256;
                    break;
                case 9:
                    collections = pluginDecoderDelegate.decodeBooleanElement(serialDescriptor, 9);
                    seenMask |= 512;
                    break;
                case 10:
                    tv = pluginDecoderDelegate.decodeBooleanElement(serialDescriptor, 10);
                    seenMask |= 1024;
                    break;
                // An index outside 0 to 10 goes to DecodeErrors.unknownField; if that call
                // returns, the method returns null without ending the structure.
                default:
                    DecodeErrors.unknownField(index);
                    return null;
            }
        }
        // Runs only after the loop ends normally, so the decoder is closed before the record is
        // built.
        pluginDecoderDelegate.endStructure(serialDescriptor);
        return new CatalogueApi(seenMask, kino1Tv, paramountPlus, kids, hboMax, trailers, dazn, anime, series, movies, collections, tv);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        CatalogueApi catalogueApi = (CatalogueApi) obj;
        // Dereferences the cast value, so a null record fails here with a NullPointerException
        // before anything is written.
        catalogueApi.getClass();
        SerialDescriptor serialDescriptor = descriptor;
        CompositeEncoder pluginEncoderDelegate = encoder.beginStructure(serialDescriptor);
        // Element 0, like elements 5 to 10, is skipped when true unless the encoder wants
        // defaults; elements 1 to 4 below are skipped when false instead.
        if (pluginEncoderDelegate.shouldEncodeDefaults(serialDescriptor) || !catalogueApi.kino1Tv) {
            pluginEncoderDelegate.encodeBooleanElement(serialDescriptor, 0, catalogueApi.kino1Tv);
        }
        if (pluginEncoderDelegate.shouldEncodeDefaults(serialDescriptor) || catalogueApi.paramountPlus) {
            pluginEncoderDelegate.encodeBooleanElement(serialDescriptor, 1, catalogueApi.paramountPlus);
        }
        if (pluginEncoderDelegate.shouldEncodeDefaults(serialDescriptor) || catalogueApi.kids) {
            pluginEncoderDelegate.encodeBooleanElement(serialDescriptor, 2, catalogueApi.kids);
        }
        if (pluginEncoderDelegate.shouldEncodeDefaults(serialDescriptor) || catalogueApi.hboMax) {
            pluginEncoderDelegate.encodeBooleanElement(serialDescriptor, 3, catalogueApi.hboMax);
        }
        if (pluginEncoderDelegate.shouldEncodeDefaults(serialDescriptor) || catalogueApi.trailers) {
            pluginEncoderDelegate.encodeBooleanElement(serialDescriptor, 4, catalogueApi.trailers);
        }
        if (pluginEncoderDelegate.shouldEncodeDefaults(serialDescriptor) || !catalogueApi.dazn) {
            pluginEncoderDelegate.encodeBooleanElement(serialDescriptor, 5, catalogueApi.dazn);
        }
        if (pluginEncoderDelegate.shouldEncodeDefaults(serialDescriptor) || !catalogueApi.anime) {
            pluginEncoderDelegate.encodeBooleanElement(serialDescriptor, 6, catalogueApi.anime);
        }
        if (pluginEncoderDelegate.shouldEncodeDefaults(serialDescriptor) || !catalogueApi.series) {
            pluginEncoderDelegate.encodeBooleanElement(serialDescriptor, 7, catalogueApi.series);
        }
        if (pluginEncoderDelegate.shouldEncodeDefaults(serialDescriptor) || !catalogueApi.movies) {
            pluginEncoderDelegate.encodeBooleanElement(serialDescriptor, 8, catalogueApi.movies);
        }
        if (pluginEncoderDelegate.shouldEncodeDefaults(serialDescriptor) || !catalogueApi.collections) {
            pluginEncoderDelegate.encodeBooleanElement(serialDescriptor, 9, catalogueApi.collections);
        }
        if (pluginEncoderDelegate.shouldEncodeDefaults(serialDescriptor) || !catalogueApi.tv) {
            pluginEncoderDelegate.encodeBooleanElement(serialDescriptor, 10, catalogueApi.tv);
        }
        pluginEncoderDelegate.endStructure(serialDescriptor);
    }
}
