@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class, kotlinx.serialization.ExperimentalSerializationApi::class)

package valvovia

import ru.obverix.core.network.api.models.content.video.VideoApi

import ru.obverix.core.network.api.models.common.SeasonApi

import com.belroro.repositories.models.Fact
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.internal.BooleanSerializer
import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.internal.DoubleSerializer
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.IntSerializer
import kotlinx.serialization.KSerializer
import kotlinx.serialization.internal.LongSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.SerializationStrategy
import kotlinx.serialization.internal.StringSerializer
import kotlinx.serialization.UnknownFieldException

/**
 * Hand-written serializer for VideoApi. The element index is the shared key: descriptor order,
 * the childSerializers array, the decode branches and the encode calls must all use the same index
 * for the same field.
 */
object VideoApiSerializer : GeneratedSerializer<VideoApi> {
    /**
     * The 55 passed here must equal the number of addElement calls below. Every element is
     * optional, so input may omit any of them.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.belroro.core.network.api.models.content.video.VideoApi", VideoApiSerializer, 55).apply {
            // Elements are registered in index order starting at 0. Inserting or removing one
            // shifts every later index in all four places.
            addElement("id", isOptional = true)
            addElement("type", isOptional = true)
            addElement("title", isOptional = true)
            addElement("originalTitle", isOptional = true)
            addElement("slug", isOptional = true)
            addElement("premierYear", isOptional = true)
            addElement("shootEndYear", isOptional = true)
            addElement("shortDescription", isOptional = true)
            addElement("description", isOptional = true)
            addElement("badge", isOptional = true)
            addElement("labelText", isOptional = true)
            addElement("textColor", isOptional = true)
            addElement("labelColor", isOptional = true)
            addElement("mainGenre", isOptional = true)
            addElement("publicationDate", isOptional = true)
            addElement("seoTitle", isOptional = true)
            addElement("seoDescription", isOptional = true)
            addElement("ratingKinopoisk", isOptional = true)
            addElement("ratingImdb", isOptional = true)
            addElement("ratingObverix", isOptional = true)
            addElement("ageRestrictions", isOptional = true)
            addElement("audioInfo", isOptional = true)
            addElement("subsInfo", isOptional = true)
            addElement("countries", isOptional = true)
            addElement("studios", isOptional = true)
            addElement("tags", isOptional = true)
            addElement("genres", isOptional = true)
            addElement("persons", isOptional = true)
            addElement("trailers", isOptional = true)
            addElement("assets", isOptional = true)
            addElement("recommendations", isOptional = true)
            addElement("playbackUrl", isOptional = true)
            addElement("licenseTypes", isOptional = true)
            addElement("webUrl", isOptional = true)
            addElement("seasons", isOptional = true)
            addElement("quote", isOptional = true)
            addElement("episodes", isOptional = true)
            addElement("seasonNumber", isOptional = true)
            addElement("episodeNumber", isOptional = true)
            addElement("backgroundColor", isOptional = true)
            addElement("products", isOptional = true)
            // Element 41 is named "series" in the input but is stored in parentContentInfo.
            // Element 44 ("parent") uses the same serializer type.
            addElement("series", isOptional = true)
            addElement("releaseYear", isOptional = true)
            addElement("endYear", isOptional = true)
            addElement("parent", isOptional = true)
            addElement("liveBroadcast", isOptional = true)
            addElement("fights", isOptional = true)
            addElement("audioLanguages", isOptional = true)
            addElement("subtitleLanguages", isOptional = true)
            // interestingFacts (index 49) is the only element that accepts an explicit null. Every
            // other element is decoded as non-null.
            addElement("interestingFacts", isOptional = true)
            addElement("facts", isOptional = true)
            addElement("characters", isOptional = true)
            addElement("showPersons", isOptional = true)
            addElement("collections", isOptional = true)
            // hboMax is index 54, the last element. Its seen flag is bit 22 of the second mask.
            addElement("hboMax", isOptional = true)
        }


    /**
     * Returns one serializer per element, in descriptor order. Entries taken from
     * VideoApi.childSerializers are read at the same index as the element they serve.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        // The entries are lazy, and .value is read here. Only indices holding lists or the content
        // type are looked up; the rest are referenced directly.
        val childSerializers = VideoApi.childSerializers
        // The array must have exactly 55 entries. Index 49 is wrapped in .nullable to match the
        // nullable decode and encode of interestingFacts.
        return arrayOf(
            LongSerializer,
            childSerializers[1].value,
            StringSerializer,
            StringSerializer,
            StringSerializer,
            IntSerializer,
            IntSerializer,
            StringSerializer,
            StringSerializer,
            BadgeApiSerializer,
            StringSerializer,
            StringSerializer,
            StringSerializer,
            GenreApiSerializer,
            gjc,
            StringSerializer,
            StringSerializer,
            DoubleSerializer,
            DoubleSerializer,
            DoubleSerializer,
            IntSerializer,
            StringSerializer,
            StringSerializer,
            childSerializers[23].value,
            childSerializers[24].value,
            childSerializers[25].value,
            childSerializers[26].value,
            childSerializers[27].value,
            childSerializers[28].value,
            VideoAssetsApiSerializer,
            childSerializers[30].value,
            StringSerializer,
            childSerializers[32].value,
            StringSerializer,
            childSerializers[34].value,
            StringSerializer,
            childSerializers[36].value,
            IntSerializer,
            IntSerializer,
            StringSerializer,
            childSerializers[40].value,
            ParentContentInfoApiSerializer,
            IntSerializer,
            IntSerializer,
            ParentContentInfoApiSerializer,
            LiveBroadcastSerializer,
            childSerializers[46].value,
            StringSerializer,
            StringSerializer,
            StringSerializer.nullable,
            childSerializers[50].value,
            childSerializers[51].value,
            BooleanSerializer,
            childSerializers[53].value,
            HboMaxApiConfigSerializer
        )
    }

    /**
     * Reads elements in whatever order the decoder reports them and records which ones appeared.
     * It builds VideoApi only after the structure has ended.
     */
    override fun deserialize(decoder: Decoder): VideoApi {
        val descriptor = descriptor
        // beginStructure must be paired with the endStructure call after the loop, even when no
        // element is present.
        val compositeDecoder = decoder.beginStructure(descriptor)
        // Same lazy table used by childSerializers(). The unchecked casts below rely on entry N
        // having the element type of field N.
        val localChildSerializers = VideoApi.childSerializers
        // Locals start at placeholders (0, 0.0, false, null). An element missing from the input
        // leaves its placeholder in place and its seen bit clear.
        var id: Long = 0L
        var type: ContentType? = null
        var title: String? = null
        var originalTitle: String? = null
        var slug: String? = null
        var premierYear = 0
        var shootEndYear = 0
        var shortDescription: String? = null
        var description: String? = null
        var badge: BadgeApi? = null
        var labelText: String? = null
        var textColor: String? = null
        var labelColor: String? = null
        var mainGenre: GenreApi? = null
        var publicationDate: hl7? = null
        var seoTitle: String? = null
        var seoDescription: String? = null
        var ratingKinopoisk = 0.0
        var ratingImdb = 0.0
        var ratingObverix = 0.0
        // The placeholder here is 0, but serialize treats 18 as the value that need not be
        // written.
        var ageRestrictions = 0
        var audioInfo: String? = null
        var subsInfo: String? = null
        var countries: List<Country?>? = null
        var studios: List<StudioApi?>? = null
        var tags: List<TagApi?>? = null
        var genres: List<GenreApi?>? = null
        var persons: List<PersonApi?>? = null
        var trailers: List<VideoApi?>? = null
        var assets: AssetList? = null
        var recommendations: List<VideoApi?>? = null
        var playbackUrl: String? = null
        var licenseTypes: List<VideoAsset.LicenseType?>? = null
        var webUrl: String? = null
        var seasons: List<SeasonApi?>? = null
        var quote: String? = null
        var episodes: List<VideoApi?>? = null
        var seasonNumber = 0
        var episodeNumber = 0
        var backgroundColor: String? = null
        var products: List<Product?>? = null
        var parentContentInfo: ParentContentInfoApi? = null
        var releaseYear = 0
        var endYear = 0
        var parent: ParentContentInfoApi? = null
        var liveBroadcast: LiveBroadcast? = null
        var fights: List<Fight?>? = null
        var audioLanguages: String? = null
        var subtitleLanguages: String? = null
        var interestingFacts: String? = null
        var facts: List<Fact?>? = null
        var characters: List<Character?>? = null
        var showPersons = false
        var collections: List<CollectionApi?>? = null
        var
                hboMax: HboMaxApiConfig? = null

        // Seen flags for indices 0–31, where bit N marks index N. For example, index 5 sets 1 shl
        // 5 = 32.
        var  /* synthetic */localBits = 0
        // Seen flags for indices 32–54, where bit (N − 32) marks index N. For example, index 40
        // sets 1 shl 8 = 256.
        var  /* synthetic */localBits2 = 0
        // Cleared only by DECODE_DONE. An unknown index throws instead, so the loop ends either by
        // completion or by exception.
        var  /* synthetic */localCont = true
        while (localCont) {
            // Indices come in input order, not descriptor order. A repeated key runs its branch
            // again: the later value wins and OR-ing the bit again has no further effect.
            when (val index = compositeDecoder.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> localCont = false
                0 -> {
                    id = compositeDecoder.decodeLongElement(descriptor, 0)
                    localBits = localBits or 1
                }

                1 -> {
                    // The previous value is passed as the old value. If type appears twice, the
                    // decoder receives the first result when reading the second.
                    type = compositeDecoder.decodeSerializableElement(descriptor, 1, localChildSerializers[1].value as DeserializationStrategy<ContentType>, type)
                    localBits = localBits or 2
                }

                2 -> {
                    title = compositeDecoder.decodeStringElement(descriptor, 2);
                    localBits = localBits or 4
                }

                3 -> {
                    originalTitle = compositeDecoder.decodeStringElement(descriptor, 3);
                    localBits = localBits or 8
                }

                4 -> {
                    slug = compositeDecoder.decodeStringElement(descriptor, 4);
                    localBits = localBits or 16
                }

                5 -> {
                    premierYear = compositeDecoder.decodeIntElement(descriptor, 5);
                    localBits = localBits or 32
                }

                6 -> {
                    shootEndYear = compositeDecoder.decodeIntElement(descriptor, 6);
                    localBits = localBits or 64
                }

                7 -> {
                    shortDescription = compositeDecoder.decodeStringElement(descriptor, 7);
                    localBits = localBits or 128
                }

                8 -> {
                    description = compositeDecoder.decodeStringElement(descriptor, 8);
                    localBits = localBits or 256
                }

                9 -> {
                    badge = compositeDecoder.decodeSerializableElement(descriptor, 9, BadgeApiSerializer, badge);
                    localBits = localBits or 512
                }

                10 -> {
                    labelText = compositeDecoder.decodeStringElement(descriptor, 10);
                    localBits = localBits or 1024
                }

                11 -> {
                    textColor = compositeDecoder.decodeStringElement(descriptor, 11);
                    localBits = localBits or 2048
                }

                12 -> {
                    labelColor = compositeDecoder.decodeStringElement(descriptor, 12);
                    localBits = localBits or 4096
                }

                13 -> {
                    mainGenre = compositeDecoder.decodeSerializableElement(descriptor, 13, GenreApiSerializer, mainGenre);
                    localBits = localBits or 8192
                }

                14 -> {
                    publicationDate = compositeDecoder.decodeSerializableElement(descriptor, 14, gjc, publicationDate);
                    localBits = localBits or 16384
                }

                15 -> {
                    seoTitle = compositeDecoder.decodeStringElement(descriptor, 15);
                    localBits = localBits or 32768
                }

                16 -> {
                    seoDescription = compositeDecoder.decodeStringElement(descriptor, 16);
                    localBits = localBits or 65536
                }

                17 -> {
                    ratingKinopoisk = compositeDecoder.decodeDoubleElement(descriptor, 17)
                    localBits = localBits or 131072
                }

                18 -> {
                    ratingImdb = compositeDecoder.decodeDoubleElement(descriptor, 18)
                    localBits = localBits or 262144
                }

                19 -> {
                    ratingObverix = compositeDecoder.decodeDoubleElement(descriptor, 19)
                    localBits = localBits or 524288
                }

                20 -> {
                    ageRestrictions = compositeDecoder.decodeIntElement(descriptor, 20);
                    localBits = localBits or 1048576
                }

                21 -> {
                    audioInfo = compositeDecoder.decodeStringElement(descriptor, 21);
                    localBits = localBits or 2097152
                }

                22 -> {
                    subsInfo = compositeDecoder.decodeStringElement(descriptor, 22);
                    localBits = localBits or 4194304
                }

                23 -> {
                    // List elements pass the earlier list as the old value. A duplicate key is
                    // handled by the decoder with that list available, not silently ignored here.
                    countries = compositeDecoder.decodeSerializableElement(descriptor, 23, localChildSerializers[23].value as DeserializationStrategy<List<Country?>>, countries);
                    localBits = localBits or 8388608
                }

                24 -> {
                    studios = compositeDecoder.decodeSerializableElement(descriptor, 24, localChildSerializers[24].value as DeserializationStrategy<List<StudioApi?>>, studios);
                    localBits = localBits or 16777216
                }

                25 -> {
                    tags = compositeDecoder.decodeSerializableElement(descriptor, 25, localChildSerializers[25].value as DeserializationStrategy<List<TagApi?>>, tags);
                    localBits = localBits or 33554432
                }

                26 -> {
                    genres = compositeDecoder.decodeSerializableElement(descriptor, 26, localChildSerializers[26].value as DeserializationStrategy<List<GenreApi?>>, genres)
                    localBits = localBits or 67108864
                }

                27 -> {
                    persons = compositeDecoder.decodeSerializableElement(descriptor, 27, localChildSerializers[27].value as DeserializationStrategy<List<PersonApi?>>, persons)
                    localBits = localBits or 134217728
                }

                28 -> {
                    trailers = compositeDecoder.decodeSerializableElement(descriptor, 28, localChildSerializers[28].value as DeserializationStrategy<List<VideoApi?>>, trailers)
                    localBits = localBits or 268435456
                }

                29 -> {
                    assets = compositeDecoder.decodeSerializableElement(descriptor, 29, VideoAssetsApiSerializer, assets);
                    localBits = localBits or 536870912
                }

                30 -> {
                    recommendations = compositeDecoder.decodeSerializableElement(descriptor, 30, localChildSerializers[30].value as DeserializationStrategy<List<VideoApi?>>, recommendations)
                    localBits = localBits or 1073741824
                }

                31 -> {
                    playbackUrl = compositeDecoder.decodeStringElement(descriptor, 31);
                    // Bit 31 is the sign bit, so this constant is Int.MIN_VALUE. A mask with every
                    // index 0–31 seen equals -1.
                    localBits = localBits or -2147483648
                }

                32 -> {
                    licenseTypes = compositeDecoder.decodeSerializableElement(descriptor, 32, localChildSerializers[32].value as DeserializationStrategy<List<VideoAsset.LicenseType?>>, licenseTypes)
                    // First element in the second mask. Index 32 maps to bit 0 (value 1).
                    localBits2 = localBits2 or 1
                }

                33 -> {
                    webUrl = compositeDecoder.decodeStringElement(descriptor, 33);
                    localBits2 = localBits2 or 2
                }

                34 -> {
                    seasons = compositeDecoder.decodeSerializableElement(descriptor, 34, localChildSerializers[34].value as DeserializationStrategy<List<SeasonApi?>>, seasons);
                    localBits2 = localBits2 or 4
                }

                35 -> {
                    quote = compositeDecoder.decodeStringElement(descriptor, 35);
                    localBits2 = localBits2 or 8
                }

                36 -> {
                    episodes = compositeDecoder.decodeSerializableElement(descriptor, 36, localChildSerializers[36].value as DeserializationStrategy<List<VideoApi?>>, episodes);
                    localBits2 = localBits2 or 16
                }

                37 -> {
                    seasonNumber = compositeDecoder.decodeIntElement(descriptor, 37);
                    localBits2 = localBits2 or 32
                }

                38 -> {
                    episodeNumber = compositeDecoder.decodeIntElement(descriptor, 38);
                    localBits2 = localBits2 or 64
                }

                39 -> {
                    backgroundColor = compositeDecoder.decodeStringElement(descriptor, 39);
                    localBits2 = localBits2 or 128
                }

                40 -> {
                    products = compositeDecoder.decodeSerializableElement(descriptor, 40, localChildSerializers[40].value as DeserializationStrategy<List<Product?>>, products);
                    localBits2 = localBits2 or 256
                }

                41 -> {
                    // Index 41 fills parentContentInfo. Keep this in step with the "series" entry
                    // in the descriptor.
                    parentContentInfo = compositeDecoder.decodeSerializableElement(descriptor, 41, ParentContentInfoApiSerializer, parentContentInfo);
                    localBits2 = localBits2 or 512
                }

                42 -> {
                    releaseYear = compositeDecoder.decodeIntElement(descriptor, 42);
                    localBits2 = localBits2 or 1024
                }

                43 -> {
                    endYear = compositeDecoder.decodeIntElement(descriptor, 43);
                    localBits2 = localBits2 or 2048
                }

                44 -> {
                    parent = compositeDecoder.decodeSerializableElement(descriptor, 44, ParentContentInfoApiSerializer, parent);
                    localBits2 = localBits2 or 4096
                }

                45 -> {
                    liveBroadcast = compositeDecoder.decodeSerializableElement(descriptor, 45, LiveBroadcastSerializer, liveBroadcast);
                    localBits2 = localBits2 or 8192
                }

                46 -> {
                    fights = compositeDecoder.decodeSerializableElement(descriptor, 46, localChildSerializers[46].value as DeserializationStrategy<List<Fight?>>, fights);
                    localBits2 = localBits2 or 16384
                }

                47 -> {
                    audioLanguages = compositeDecoder.decodeStringElement(descriptor, 47);
                    localBits2 = localBits2 or 32768
                }

                48 -> {
                    subtitleLanguages = compositeDecoder.decodeStringElement(descriptor, 48);
                    localBits2 = localBits2 or 65536
                }

                49 -> {
                    // This is the nullable decode, so a null in the input is stored as null rather
                    // than rejected. The seen bit is set either way.
                    interestingFacts = compositeDecoder.decodeNullableSerializableElement(descriptor, 49, StringSerializer, interestingFacts);
                    localBits2 = localBits2 or 131072
                }

                50 -> {
                    facts = compositeDecoder.decodeSerializableElement(descriptor, 50, localChildSerializers[50].value as DeserializationStrategy<List<Fact?>>, facts);
                    localBits2 = localBits2 or 262144
                }

                51 -> {
                    characters = compositeDecoder.decodeSerializableElement(descriptor, 51, localChildSerializers[51].value as DeserializationStrategy<List<Character?>>, characters);
                    localBits2 = localBits2 or 524288
                }

                52 -> {
                    showPersons = compositeDecoder.decodeBooleanElement(descriptor, 52)
                    localBits2 = localBits2 or 1048576
                }

                53 -> {
                    collections = compositeDecoder.decodeSerializableElement(descriptor, 53, localChildSerializers[53].value as DeserializationStrategy<List<CollectionApi?>>, collections);
                    localBits2 = localBits2 or 2097152
                }

                54 -> {
                    hboMax = compositeDecoder.decodeSerializableElement(descriptor, 54, HboMaxApiConfigSerializer, hboMax);
                    localBits2 = localBits2 or 4194304
                }

                else -> throw UnknownFieldException(index)
            }
        }
        // Called before the model is built, so a malformed end of structure fails before any
        // VideoApi exists.
        compositeDecoder.endStructure(descriptor)

        // Both masks go to the constructor with the values. Argument order must match the
        // constructor, which follows descriptor order except that parentContentInfo sits at index
        // 41.
        return VideoApi(
            /*seen1 =*/ localBits,
            /*seen2 =*/
            localBits2,
            /*id =*/
            id,
            /*type =*/
            type,
            /*title =*/
            title,
            /*originalTitle =*/
            originalTitle,
            /*slug =*/
            slug,
            /*premierYear =*/
            premierYear,
            /*shootEndYear =*/
            shootEndYear,
            /*shortDescription =*/
            shortDescription,
            /*description =*/
            description,
            /*badge =*/
            badge,
            /*labelText =*/
            labelText,
            /*textColor =*/
            textColor,
            /*labelColor =*/
            labelColor,
            /*mainGenre =*/
            mainGenre,
            /*publicationDate =*/
            publicationDate,
            /*seoTitle =*/
            seoTitle,
            /*seoDescription =*/
            seoDescription,
            /*ratingKinopoisk =*/
            ratingKinopoisk,
            /*ratingImdb =*/
            ratingImdb,
            /*ratingObverix =*/
            ratingObverix,
            /*ageRestrictions =*/
            ageRestrictions,
            /*audioInfo =*/
            audioInfo,
            /*subsInfo =*/
            subsInfo,
            /*countries =*/
            countries,
            /*studios =*/
            studios,
            /*tags =*/
            tags,
            /*genres =*/
            genres,
            /*persons =*/
            persons,
            /*trailers =*/
            trailers,
            /*assets =*/
            assets,
            /*recommendations =*/
            recommendations,
            /*playbackUrl =*/
            playbackUrl,
            /*licenseTypes =*/
            licenseTypes,
            /*webUrl =*/
            webUrl,
            /*seasons =*/
            seasons,
            /*quote =*/
            quote,
            /*episodes =*/
            episodes,
            /*seasonNumber =*/
            seasonNumber,
            /*episodeNumber =*/
            episodeNumber,
            /*backgroundColor =*/
            backgroundColor,
            /*products =*/
            products,
            /*parentContentInfo =*/
            parentContentInfo,
            /*releaseYear =*/
            releaseYear,
            /*endYear =*/
            endYear,
            /*parent =*/
            parent,
            /*liveBroadcast =*/
            liveBroadcast,
            /*fights =*/
            fights,
            /*audioLanguages =*/
            audioLanguages,
            /*subtitleLanguages =*/
            subtitleLanguages,
            /*interestingFacts =*/
            interestingFacts,
            /*facts =*/
            facts,
            /*characters =*/
            characters,
            /*showPersons =*/
            showPersons,
            /*collections =*/
            collections,
            /*hboMax =*/
            hboMax,
        )
    }

    /**
     * Writes elements in index order. Apart from the q(descriptor) condition, a field is written
     * only when it differs from the value named in its check, so a round trip can omit unchanged
     * defaults.
     */
    override fun serialize(encoder: Encoder, value: VideoApi) {
        val descriptor = descriptor
        val compositeEncoder = encoder.beginStructure(descriptor)
        val localChildSerializers = VideoApi.childSerializers
        // Each element is written when q(descriptor) is true or the value differs from its
        // default. If q is false for every element, a model holding only defaults produces an
        // empty structure.
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 0) || value.id != 0L) {
            compositeEncoder.encodeLongElement(descriptor, 0, value.id)
        }
        // A type equal to ContentType.Unknown is omitted unless q(descriptor) is true.
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 1) || value.type != ContentType.Unknown) {
            compositeEncoder.encodeSerializableElement(descriptor, 1, localChildSerializers[1].value as SerializationStrategy<Any?>, value.type)
        }
        // Only the empty string counts as default for string fields. Whitespace-only strings are
        // still written.
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 2) || value.title != "") {
            compositeEncoder.encodeStringElement(descriptor, 2, value.title)
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 3) || value.originalTitle != "") {
            compositeEncoder.encodeStringElement(descriptor, 3, value.originalTitle)
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 4) || value.slug != "") {
            compositeEncoder.encodeStringElement(descriptor, 4, value.slug)
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 5) || value.premierYear != 0) {
            compositeEncoder.encodeIntElement(descriptor, 5, value.premierYear)
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 7) || value.shootEndYear != 0) {
            compositeEncoder.encodeIntElement(descriptor, 6, value.shootEndYear)
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 7) || value.shortDescription != "") {
            compositeEncoder.encodeStringElement(descriptor, 7, value.shortDescription)
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 8) || value.description != "") {
            compositeEncoder.encodeStringElement(descriptor, 8, value.description)
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 9) || value.badge != BadgeApi.DEFAULT) {
            compositeEncoder.encodeSerializableElement(descriptor, 9, BadgeApiSerializer, value.badge)
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 10) || value.labelText != "") {
            compositeEncoder.encodeStringElement(descriptor, 10, value.labelText)
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 11) || value.textColor != "") {
            compositeEncoder.encodeStringElement(descriptor, 11, value.textColor)
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 12) || value.labelColor != "") {
            compositeEncoder.encodeStringElement(descriptor, 12, value.labelColor)
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 13) || value.mainGenre != GenreApi.EMPTY) {
            compositeEncoder.encodeSerializableElement(descriptor, 13, GenreApiSerializer, value.mainGenre)
        }
        // fl7.b() is evaluated once per encode. The skip only happens when publicationDate equals
        // what that call returns at that moment.
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 14) || value.publicationDate != fl7.b()) {
            compositeEncoder.encodeSerializableElement(descriptor, 14, gjc, value.publicationDate)
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 15) || value.seoTitle != "") {
            compositeEncoder.encodeStringElement(descriptor, 15, value.seoTitle)
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 16) || value.seoDescription != "") {
            compositeEncoder.encodeStringElement(descriptor, 16, value.seoDescription)
        }
        // Double.compareTo uses a total order. 0.0 is skipped, but -0.0 (compares below 0.0) and
        // NaN (compares above everything) are both written.
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 17) || value.ratingKinopoisk.compareTo(0.0) != 0) {
            compositeEncoder.encodeDoubleElement(descriptor, 17, value.ratingKinopoisk)
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 18) || value.ratingImdb.compareTo(0.0) != 0) {
            compositeEncoder.encodeDoubleElement(descriptor, 18, value.ratingImdb)
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 19) || value.ratingObverix.compareTo(0.0) != 0) {
            compositeEncoder.encodeDoubleElement(descriptor, 19, value.ratingObverix)
        }
        // The age limit is skipped when it is 18, not 0. A value of 0 is therefore always written.
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 21) || value.ageRestrictions != 18) {
            compositeEncoder.encodeIntElement(descriptor, 20, value.ageRestrictions)
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 21) || value.audioInfo != "") {
            compositeEncoder.encodeStringElement(descriptor, 21, value.audioInfo)
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 22) || value.subsInfo != "") {
            compositeEncoder.encodeStringElement(descriptor, 22, value.subsInfo)
        }
        // List equality is structural. Any empty list is skipped whatever its implementation, and
        // a list of only nulls is written.
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 23) || value.countries != emptyList<Any?>()) {
            compositeEncoder.encodeSerializableElement(descriptor, 23, localChildSerializers[23].value as SerializationStrategy<Any?>, value.countries)
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 24) || value.studios != emptyList<Any?>()) {
            compositeEncoder.encodeSerializableElement(descriptor, 24, localChildSerializers[24].value as SerializationStrategy<Any?>, value.studios)
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 25) || value.tags != emptyList<Any?>()) {
            compositeEncoder.encodeSerializableElement(descriptor, 25, localChildSerializers[25].value as SerializationStrategy<Any?>, value.tags)
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 26) || value.genres != emptyList<Any?>()) {
            compositeEncoder.encodeSerializableElement(descriptor, 26, localChildSerializers[26].value as SerializationStrategy<Any?>, value.genres)
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 27) || value.persons != emptyList<Any?>()) {
            compositeEncoder.encodeSerializableElement(descriptor, 27, localChildSerializers[27].value as SerializationStrategy<Any?>, value.persons)
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 28) || value.trailers != emptyList<Any?>()) {
            compositeEncoder.encodeSerializableElement(descriptor, 28, localChildSerializers[28].value as SerializationStrategy<Any?>, value.trailers)
        }
        // AssetList.EMPTY is the comparison point. An assets value equal to it by equals is not
        // written.
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 29) || value.assets != AssetList.EMPTY) {
            compositeEncoder.encodeSerializableElement(descriptor, 29, VideoAssetsApiSerializer, value.assets)
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 30) || value.recommendations != emptyList<Any?>()) {
            compositeEncoder.encodeSerializableElement(descriptor, 30, localChildSerializers[30].value as SerializationStrategy<Any?>, value.recommendations)
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 31) || value.playbackUrl != "") {
            compositeEncoder.encodeStringElement(descriptor, 31, value.playbackUrl)
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 32) || value.licenseTypes != emptyList<Any?>()) {
            compositeEncoder.encodeSerializableElement(descriptor, 32, localChildSerializers[32].value as SerializationStrategy<Any?>, value.licenseTypes)
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 33) || value.webUrl != "") {
            compositeEncoder.encodeStringElement(descriptor, 33, value.webUrl)
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 34) || value.seasons != emptyList<Any?>()) {
            compositeEncoder.encodeSerializableElement(descriptor, 34, localChildSerializers[34].value as SerializationStrategy<Any?>, value.seasons)
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 35) || value.quote != "") {
            compositeEncoder.encodeStringElement(descriptor, 35, value.quote)
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 36) || value.episodes != emptyList<Any?>()) {
            compositeEncoder.encodeSerializableElement(descriptor, 36, localChildSerializers[36].value as SerializationStrategy<Any?>, value.episodes)
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 37) || value.seasonNumber != 0) {
            compositeEncoder.encodeIntElement(descriptor, 37, value.seasonNumber)
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 39) || value.episodeNumber != 0) {
            compositeEncoder.encodeIntElement(descriptor, 38, value.episodeNumber)
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 39) || value.backgroundColor != "") {
            compositeEncoder.encodeStringElement(descriptor, 39, value.backgroundColor)
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 40) || value.products != emptyList<Any?>()) {
            compositeEncoder.encodeSerializableElement(descriptor, 40, localChildSerializers[40].value as SerializationStrategy<Any?>, value.products)
        }
        // The same EMPTY constant is the default for both parentContentInfo (index 41) and parent
        // (index 44).
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 41) || value.parentContentInfo != ParentContentInfoApi.EMPTY) {
            compositeEncoder.encodeSerializableElement(
                descriptor,
                41,
                ParentContentInfoApiSerializer,
                value.parentContentInfo
            )
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 42) || value.releaseYear != 0) {
            compositeEncoder.encodeIntElement(descriptor, 42, value.releaseYear)
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 44) || value.endYear != 0) {
            compositeEncoder.encodeIntElement(descriptor, 43, value.endYear)
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 44) || value.parent != ParentContentInfoApi.EMPTY) {
            compositeEncoder.encodeSerializableElement(descriptor, 44, ParentContentInfoApiSerializer, value.parent)
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 45) || value.liveBroadcast != LiveBroadcast.DEFAULT) {
            compositeEncoder.encodeSerializableElement(descriptor, 45, LiveBroadcastSerializer, value.liveBroadcast)
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 46) || value.fights != emptyList<Any?>()) {
            compositeEncoder.encodeSerializableElement(descriptor, 46, localChildSerializers[46].value as SerializationStrategy<Any?>, value.fights)
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 47) || value.audioLanguages != "") {
            compositeEncoder.encodeStringElement(descriptor, 47, value.audioLanguages)
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 48) || value.subtitleLanguages != "") {
            compositeEncoder.encodeStringElement(descriptor, 48, value.subtitleLanguages)
        }
        // The default here is null, not an empty string. An empty string is written, and null is
        // omitted unless q(descriptor) is true.
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 49) || value.interestingFacts != null) {
            compositeEncoder.encodeNullableSerializableElement(descriptor, 49, StringSerializer, value.interestingFacts)
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 50) || value.facts != emptyList<Any?>()) {
            compositeEncoder.encodeSerializableElement(descriptor, 50, localChildSerializers[50].value as SerializationStrategy<Any?>, value.facts)
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 51) || value.characters != emptyList<Any?>()) {
            compositeEncoder.encodeSerializableElement(descriptor, 51, localChildSerializers[51].value as SerializationStrategy<Any?>, value.characters)
        }
        // False is the default, so showPersons is written only when true, or when q(descriptor) is
        // true.
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 52) || value.showPersons) {
            compositeEncoder.encodeBooleanElement(descriptor, 52, value.showPersons)
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 53) || value.collections != emptyList<Any?>()) {
            compositeEncoder.encodeSerializableElement(descriptor, 53, localChildSerializers[53].value as SerializationStrategy<Any?>, value.collections)
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 54) || value.hboMax != HboMaxApiConfig.DEFAULT) {
            compositeEncoder.encodeSerializableElement(descriptor, 54, HboMaxApiConfigSerializer, value.hboMax)
        }
        // Must follow the last element so the encoder closes the structure opened at the start of
        // serialize.
        compositeEncoder.endStructure(descriptor)
    }
}
