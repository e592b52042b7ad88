/*
 * Converts VideoApi to and from any kotlinx.serialization format by hand, as an object that
 * implements the library's GeneratedSerializer interface. The descriptor lists 55 optional
 * elements, and childSerializers supplies one serializer per element in the same order.
 * deserialize loops over the element indexes the format reports and stores each value in a local
 * variable. It then fills absent values with empty strings, empty lists, EMPTY, DEFAULT or Unknown
 * constants, numeric starting values or the clock. serialize walks indexes 0 to 54 in order and
 * skips any value equal to that fallback unless the format asks for defaults. The file-level
 * Suppress and OptIn lines allow the internal serializer classes imported below to be used.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class, kotlinx.serialization.ExperimentalSerializationApi::class, kotlin.time.ExperimentalTime::class)

package valvovia

import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import ru.obverix.core.network.api.models.content.video.VideoApi
import kotlin.time.Clock
import kotlin.time.Instant
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.serializer
import ru.obverix.core.network.api.models.common.BadgeApi
import ru.obverix.core.network.api.models.common.CountryApi
import ru.obverix.core.network.api.models.common.EpisodeApi
import ru.obverix.core.network.api.models.common.GenreApi
import ru.obverix.core.network.api.models.common.LicenseTypeApi
import ru.obverix.core.network.api.models.common.LiveBroadCastApi
import ru.obverix.core.network.api.models.common.ParentContentInfoApi
import ru.obverix.core.network.api.models.common.TagApi
import ru.obverix.core.network.api.models.content.video.StudioApi
import ru.obverix.core.network.api.models.content.video.PersonApi
import ru.obverix.core.network.api.models.content.video.TrailerApi
import ru.obverix.core.network.api.models.content.video.RecommendationApi
import ru.obverix.core.network.api.models.content.video.ProductGroupsApi
import ru.obverix.core.network.api.models.content.video.FightGroupApi
import ru.obverix.core.network.api.models.content.video.FactApi
import ru.obverix.core.network.api.models.content.video.CharacterApi
import ru.obverix.core.network.api.models.content.video.TitleCollectionApi

import ru.obverix.core.network.api.models.common.SeasonApi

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
     * The element count of 55 must match the addElement calls below and the length of the
     * childSerializers array. Passing VideoApiSerializer as the owning serializer lets the
     * descriptor take its element descriptors from childSerializers. Every element is marked
     * optional, so a format that checks optionality accepts input missing any key, and deserialize
     * supplies the fallback for it.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.belroro.core.network.api.models.content.video.VideoApi", VideoApiSerializer, 55).apply {
            // Position in this list is the element index: id is 0, so decode branch 0 and encode
            // index 0 refer to it. Inserting a name anywhere shifts every later index in the
            // descriptor, in childSerializers, in the decode branches and in the encode calls.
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
            // playbackUrl is index 31, the last element tracked in the first decode bit mask.
            // Indexes from 32 on use the second mask.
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
            // The key "series" at index 41 is decoded into, and encoded from, the model's
            // parentContentInfo property, not a property named series.
            addElement("series", isOptional = true)
            addElement("releaseYear", isOptional = true)
            addElement("endYear", isOptional = true)
            // parent at index 44 uses the same ParentContentInfoApi type as index 41, but the two
            // are read and written separately, and each falls back to ParentContentInfoApi.EMPTY.
            addElement("parent", isOptional = true)
            addElement("liveBroadcast", isOptional = true)
            addElement("fights", isOptional = true)
            addElement("audioLanguages", isOptional = true)
            addElement("subtitleLanguages", isOptional = true)
            // interestingFacts at index 49 is the only element decoded and encoded through the
            // nullable path. It may arrive as an explicit null, and it stays null when absent.
            addElement("interestingFacts", isOptional = true)
            addElement("facts", isOptional = true)
            addElement("characters", isOptional = true)
            addElement("showPersons", isOptional = true)
            addElement("collections", isOptional = true)
            // hboMax is index 54, the last element. When it is absent, deserialize substitutes
            // HboMaxApi.DEFAULT.
            addElement("hboMax", isOptional = true)
        }


    /**
     * Returns one serializer per element, in descriptor order. Entries taken from
     * VideoApi.childSerializers are read at the same index as the element they serve.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        // The lists and the content type use the serializers of their element types.
        // The array must have exactly 55 entries. Index 49 is wrapped in .nullable to match the
        // nullable decode and encode of interestingFacts.
        return arrayOf(
            LongSerializer,
            ContentType4.serializer(),
            StringSerializer,
            StringSerializer,
            StringSerializer,
            IntSerializer,
            IntSerializer,
            StringSerializer,
            StringSerializer,
            BadgeApi.serializer(),
            StringSerializer,
            StringSerializer,
            StringSerializer,
            GenreApi.serializer(),
            Instant.serializer(),
            StringSerializer,
            StringSerializer,
            DoubleSerializer,
            DoubleSerializer,
            DoubleSerializer,
            IntSerializer,
            StringSerializer,
            StringSerializer,
            ListSerializer(CountryApi.serializer()),
            ListSerializer(StudioApi.serializer()),
            ListSerializer(TagApi.serializer()),
            ListSerializer(GenreApi.serializer()),
            ListSerializer(PersonApi.serializer()),
            ListSerializer(TrailerApi.serializer()),
            VideoAssetsApiSerializer,
            ListSerializer(RecommendationApi.serializer()),
            StringSerializer,
            ListSerializer(LicenseTypeApi.serializer()),
            StringSerializer,
            ListSerializer(SeasonApi.serializer()),
            StringSerializer,
            ListSerializer(EpisodeApi.serializer()),
            IntSerializer,
            IntSerializer,
            StringSerializer,
            ListSerializer(ProductGroupsApi.serializer()),
            ParentContentInfoApi.serializer(),
            IntSerializer,
            IntSerializer,
            ParentContentInfoApi.serializer(),
            LiveBroadCastApi.serializer(),
            ListSerializer(FightGroupApi.serializer()),
            StringSerializer,
            StringSerializer,
            StringSerializer.nullable,
            ListSerializer(FactApi.serializer()),
            ListSerializer(CharacterApi.serializer()),
            BooleanSerializer,
            ListSerializer(TitleCollectionApi.serializer()),
            HboMaxApi.serializer()
        )
    }

    /**
     * Reads elements in whatever order the decoder reports them and records which ones appeared.
     * It builds VideoApi only after the structure has ended.
     */
    override fun deserialize(decoder: Decoder): VideoApi {
        val descriptor = descriptor
        // beginStructure must come before any element read, and endStructure must follow once
        // DECODE_DONE is seen. The returned compositeDecoder performs every element read.
        val compositeDecoder = decoder.beginStructure(descriptor)
        // Primitive elements start at their fallback value, so an absent id stays 0L.
        // Reference-typed elements start as null and are replaced after the loop.
        var id: Long = 0L
        // type starts null and is passed back into decodeSerializableElement as the previous
        // value. If the key is absent, it becomes ContentType4.Unknown when the model is built.
        var type: ContentType4? = null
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
        // When absent, publicationDate stays null here and is later replaced by the clock reading
        // taken at decode time. Decoding the same input twice can therefore give different dates.
        var publicationDate: Instant? = null
        var seoTitle: String? = null
        var seoDescription: String? = null
        // Ratings start at 0.0, the same value serialize skips when defaults are not encoded, so
        // an absent rating is still absent after a round trip.
        var ratingKinopoisk = 0.0
        var ratingImdb = 0.0
        var ratingObverix = 0.0
        // The placeholder here is 18, the value serialize treats as not needing to be written.
        var ageRestrictions = 18
        var audioInfo: String? = null
        var subsInfo: String? = null
        var countries: List<CountryApi>? = null
        var studios: List<StudioApi>? = null
        var tags: List<TagApi>? = null
        var genres: List<GenreApi>? = null
        var persons: List<PersonApi>? = null
        var trailers: List<TrailerApi>? = null
        // Declared with the fully qualified VideoAssetsApi type and read through
        // VideoAssetsApiSerializer rather than a .serializer() call.
        var assets: ru.obverix.core.network.api.models.assets.VideoAssetsApi? = null
        var recommendations: List<RecommendationApi>? = null
        var playbackUrl: String? = null
        var licenseTypes: List<LicenseTypeApi>? = null
        var webUrl: String? = null
        var seasons: List<SeasonApi>? = null
        var quote: String? = null
        var episodes: List<EpisodeApi>? = null
        // seasonNumber and episodeNumber start at 0 and get no fallback step after the loop. 0 is
        // also the value serialize skips for them.
        var seasonNumber = 0
        var episodeNumber = 0
        var backgroundColor: String? = null
        var products: List<ProductGroupsApi>? = null
        // parentContentInfo is filled from the element named "series" at index 41.
        var parentContentInfo: ParentContentInfoApi? = null
        var releaseYear = 0
        var endYear = 0
        var parent: ParentContentInfoApi? = null
        var liveBroadcast: LiveBroadCastApi? = null
        var fights: List<FightGroupApi>? = null
        var audioLanguages: String? = null
        var subtitleLanguages: String? = null
        // interestingFacts stays nullable from end to end: no fallback is applied to it after the
        // loop.
        var interestingFacts: String? = null
        var facts: List<FactApi>? = null
        var characters: List<CharacterApi>? = null
        // showPersons starts false. serialize writes it only when it is true or when the format
        // encodes defaults.
        var showPersons = false
        var collections: List<TitleCollectionApi>? = null
        var hboMax: HboMaxApi? = null

        // Two Int masks record which of the 55 elements were seen. Element i sets bit i of
        // localBits for i up to 31, and bit i-32 of localBits2 after that. For example, element 40
        // sets 1 shl 8 = 256 in localBits2.
        var  /* synthetic */localBits = 0
        var  /* synthetic */localBits2 = 0
        // The loop runs until the format reports DECODE_DONE. Elements can arrive in any order,
        // and a key may appear more than once.
        var  /* synthetic */localCont = true
        while (localCont) {
            // Each branch uses the typed decode call that matches the childSerializers entry at
            // the same index. If the two disagree, the element is decoded as one type but
            // described as another.
            when (val index = compositeDecoder.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> localCont = false
                0 -> {
                    // Reads a Long. If the input can't be read as a Long, the decoder throws and
                    // the whole object is abandoned.
                    id = compositeDecoder.decodeLongElement(descriptor, 0)
                    localBits = localBits or 1
                }

                1 -> {
                    // The current value of type is handed to the format as the previous value when
                    // the key repeats. The result of the last read is what gets kept.
                    type = compositeDecoder.decodeSerializableElement(descriptor, 1, ContentType4.serializer(), type)
                    localBits = localBits or 2
                }

                2 -> {
                    // Plain string reads overwrite the variable, so when a key repeats the last
                    // occurrence wins.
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
                    // The branch sets bit 512 (1 shl 9), and badge keeps whatever the last read
                    // returned.
                    badge = compositeDecoder.decodeSerializableElement(descriptor, 9, BadgeApi.serializer(), badge);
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
                    mainGenre = compositeDecoder.decodeSerializableElement(descriptor, 13, GenreApi.serializer(), mainGenre);
                    localBits = localBits or 8192
                }

                14 -> {
                    // Instant.serializer() gives the date its format-specific encoding. The same
                    // serializer is used at encode index 14, so written dates read back with it.
                    publicationDate = compositeDecoder.decodeSerializableElement(descriptor, 14, Instant.serializer(), publicationDate);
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
                    // When the key is absent the value stays 18. An input holding 18 gives the
                    // same model, and serialize will then omit it.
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
                    // Each list is read as a whole. If the key repeats, the previous list is
                    // passed in and the decoder's result replaces it.
                    countries = compositeDecoder.decodeSerializableElement(descriptor, 23, ListSerializer(CountryApi.serializer()), countries);
                    localBits = localBits or 8388608
                }

                24 -> {
                    studios = compositeDecoder.decodeSerializableElement(descriptor, 24, ListSerializer(StudioApi.serializer()), studios);
                    localBits = localBits or 16777216
                }

                25 -> {
                    tags = compositeDecoder.decodeSerializableElement(descriptor, 25, ListSerializer(TagApi.serializer()), tags);
                    localBits = localBits or 33554432
                }

                26 -> {
                    genres = compositeDecoder.decodeSerializableElement(descriptor, 26, ListSerializer(GenreApi.serializer()), genres)
                    localBits = localBits or 67108864
                }

                27 -> {
                    persons = compositeDecoder.decodeSerializableElement(descriptor, 27, ListSerializer(PersonApi.serializer()), persons)
                    localBits = localBits or 134217728
                }

                28 -> {
                    trailers = compositeDecoder.decodeSerializableElement(descriptor, 28, ListSerializer(TrailerApi.serializer()), trailers)
                    localBits = localBits or 268435456
                }

                29 -> {
                    // Uses VideoAssetsApiSerializer, the same object listed at index 29 of
                    // childSerializers and used at encode index 29.
                    assets = compositeDecoder.decodeSerializableElement(descriptor, 29, VideoAssetsApiSerializer, assets);
                    localBits = localBits or 536870912
                }

                30 -> {
                    recommendations = compositeDecoder.decodeSerializableElement(descriptor, 30, ListSerializer(RecommendationApi.serializer()), recommendations)
                    localBits = localBits or 1073741824
                }

                31 -> {
                    playbackUrl = compositeDecoder.decodeStringElement(descriptor, 31);
                    // -2147483648 is 1 shl 31, the sign bit, so localBits becomes negative once
                    // playbackUrl is seen. The mask is a set of bits, not a count.
                    localBits = localBits or -2147483648
                }

                32 -> {
                    licenseTypes = compositeDecoder.decodeSerializableElement(descriptor, 32, ListSerializer(LicenseTypeApi.serializer()), licenseTypes)
                    // Index 32 starts the second mask again at bit 0, because one Int holds only
                    // 32 bits.
                    localBits2 = localBits2 or 1
                }

                33 -> {
                    webUrl = compositeDecoder.decodeStringElement(descriptor, 33);
                    localBits2 = localBits2 or 2
                }

                34 -> {
                    seasons = compositeDecoder.decodeSerializableElement(descriptor, 34, ListSerializer(SeasonApi.serializer()), seasons);
                    localBits2 = localBits2 or 4
                }

                35 -> {
                    quote = compositeDecoder.decodeStringElement(descriptor, 35);
                    localBits2 = localBits2 or 8
                }

                36 -> {
                    episodes = compositeDecoder.decodeSerializableElement(descriptor, 36, ListSerializer(EpisodeApi.serializer()), episodes);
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
                    products = compositeDecoder.decodeSerializableElement(descriptor, 40, ListSerializer(ProductGroupsApi.serializer()), products);
                    localBits2 = localBits2 or 256
                }

                41 -> {
                    // Index 41, the key "series", lands in parentContentInfo.
                    parentContentInfo = compositeDecoder.decodeSerializableElement(descriptor, 41, ParentContentInfoApi.serializer(), parentContentInfo);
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
                    // Index 44, the key "parent", lands in parent, independently of index 41.
                    parent = compositeDecoder.decodeSerializableElement(descriptor, 44, ParentContentInfoApi.serializer(), parent);
                    localBits2 = localBits2 or 4096
                }

                45 -> {
                    liveBroadcast = compositeDecoder.decodeSerializableElement(descriptor, 45, LiveBroadCastApi.serializer(), liveBroadcast);
                    localBits2 = localBits2 or 8192
                }

                46 -> {
                    fights = compositeDecoder.decodeSerializableElement(descriptor, 46, ListSerializer(FightGroupApi.serializer()), fights);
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
                    // Nullable read: an explicit null in the input leaves interestingFacts null,
                    // the same result as an absent key.
                    interestingFacts = compositeDecoder.decodeNullableSerializableElement(descriptor, 49, StringSerializer, interestingFacts);
                    localBits2 = localBits2 or 131072
                }

                50 -> {
                    facts = compositeDecoder.decodeSerializableElement(descriptor, 50, ListSerializer(FactApi.serializer()), facts);
                    localBits2 = localBits2 or 262144
                }

                51 -> {
                    characters = compositeDecoder.decodeSerializableElement(descriptor, 51, ListSerializer(CharacterApi.serializer()), characters);
                    localBits2 = localBits2 or 524288
                }

                52 -> {
                    // Boolean read for showPersons, recorded as bit 1 shl 20 = 1048576 of
                    // localBits2.
                    showPersons = compositeDecoder.decodeBooleanElement(descriptor, 52)
                    localBits2 = localBits2 or 1048576
                }

                53 -> {
                    collections = compositeDecoder.decodeSerializableElement(descriptor, 53, ListSerializer(TitleCollectionApi.serializer()), collections);
                    localBits2 = localBits2 or 2097152
                }

                54 -> {
                    // The last element, recorded as bit 1 shl 22 = 4194304 of localBits2. Any
                    // index above 54, other than DECODE_DONE, falls to the else branch and throws
                    // UnknownFieldException.
                    hboMax = compositeDecoder.decodeSerializableElement(descriptor, 54, HboMaxApi.serializer(), hboMax);
                    localBits2 = localBits2 or 4194304
                }

                else -> throw UnknownFieldException(index)
            }
        }
        // Called before the model is built, so a malformed end of structure fails before any
        // VideoApi exists.
        compositeDecoder.endStructure(descriptor)

        // Elements whose seen bit is clear take the model's defaults.
        return VideoApi(
            id = id,
            type = type ?: ContentType4.Unknown,
            title = title ?: "",
            originalTitle = originalTitle ?: "",
            slug = slug ?: "",
            premierYear = premierYear,
            shootEndYear = shootEndYear,
            shortDescription = shortDescription ?: "",
            description = description ?: "",
            badge = badge ?: BadgeApi.EMPTY,
            labelText = labelText ?: "",
            textColor = textColor ?: "",
            labelColor = labelColor ?: "",
            mainGenre = mainGenre ?: GenreApi.EMPTY,
            publicationDate = publicationDate ?: Clock.System.now(),
            seoTitle = seoTitle ?: "",
            seoDescription = seoDescription ?: "",
            ratingKinopoisk = ratingKinopoisk,
            ratingImdb = ratingImdb,
            ratingObverix = ratingObverix,
            ageRestrictions = ageRestrictions,
            audioInfo = audioInfo ?: "",
            subsInfo = subsInfo ?: "",
            countries = countries ?: emptyList(),
            studios = studios ?: emptyList(),
            tags = tags ?: emptyList(),
            genres = genres ?: emptyList(),
            persons = persons ?: emptyList(),
            trailers = trailers ?: emptyList(),
            assets = assets ?: ru.obverix.core.network.api.models.assets.VideoAssetsApi.EMPTY,
            recommendations = recommendations ?: emptyList(),
            playbackUrl = playbackUrl ?: "",
            licenseTypes = licenseTypes ?: emptyList(),
            webUrl = webUrl ?: "",
            seasons = seasons ?: emptyList(),
            quote = quote ?: "",
            episodes = episodes ?: emptyList(),
            seasonNumber = seasonNumber,
            episodeNumber = episodeNumber,
            backgroundColor = backgroundColor ?: "",
            products = products ?: emptyList(),
            parentContentInfo = parentContentInfo ?: ParentContentInfoApi.EMPTY,
            releaseYear = releaseYear,
            endYear = endYear,
            parent = parent ?: ParentContentInfoApi.EMPTY,
            liveBroadcast = liveBroadcast ?: LiveBroadCastApi.EMPTY,
            fights = fights ?: emptyList(),
            audioLanguages = audioLanguages ?: "",
            subtitleLanguages = subtitleLanguages ?: "",
            interestingFacts = interestingFacts,
            facts = facts ?: emptyList(),
            characters = characters ?: emptyList(),
            showPersons = showPersons,
            collections = collections ?: emptyList(),
            hboMax = hboMax ?: HboMaxApi.DEFAULT,
        )
    }

    /**
     * Writes the elements of value in index order 0 to 54, between beginStructure and
     * endStructure. Each skip test compares with the fallback deserialize uses for the same index,
     * so an omitted element decodes back to an equal value. publicationDate is the exception,
     * because its fallback is the clock.
     */
    override fun serialize(encoder: Encoder, value: VideoApi) {
        val descriptor = descriptor
        // Every write goes through compositeEncoder, and the endStructure call at the end closes
        // it after the last element.
        val compositeEncoder = encoder.beginStructure(descriptor)
        // Each element is written when the format encodes defaults or the value differs from its
        // default. If defaults are not encoded, a model holding only defaults produces an
        // empty structure.
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 0) || value.id != 0L) {
            // An id of 0L counts as the default and is omitted unless defaults are encoded.
            compositeEncoder.encodeLongElement(descriptor, 0, value.id)
        }
        // A type equal to ContentType4.Unknown is omitted unless defaults are encoded.
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 1) || value.type != ContentType4.Unknown) {
            // Written with the serializer listed at index 1 of childSerializers and used by decode
            // branch 1.
            compositeEncoder.encodeSerializableElement(descriptor, 1, ContentType4.serializer(), value.type)
        }
        // Strings are compared with the empty string by value. A title of "" is omitted and
        // decodes back to "".
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 2) || value.title != "") {
            compositeEncoder.encodeStringElement(descriptor, 2, value.title)
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 3) || value.originalTitle != "") {
            compositeEncoder.encodeStringElement(descriptor, 3, value.originalTitle)
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 4) || value.slug != "") {
            compositeEncoder.encodeStringElement(descriptor, 4, value.slug)
        }
        // Year fields are skipped when they are 0. An omitted premierYear decodes back as 0, the
        // starting value of its local variable.
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 5) || value.premierYear != 0) {
            compositeEncoder.encodeIntElement(descriptor, 5, value.premierYear)
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 6) || value.shootEndYear != 0) {
            compositeEncoder.encodeIntElement(descriptor, 6, value.shootEndYear)
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 7) || value.shortDescription != "") {
            compositeEncoder.encodeStringElement(descriptor, 7, value.shortDescription)
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 8) || value.description != "") {
            compositeEncoder.encodeStringElement(descriptor, 8, value.description)
        }
        // Compared by equals with BadgeApi.EMPTY, the same constant deserialize uses when badge is
        // absent.
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 9) || value.badge != BadgeApi.EMPTY) {
            compositeEncoder.encodeSerializableElement(descriptor, 9, BadgeApi.serializer(), value.badge)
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
            compositeEncoder.encodeSerializableElement(descriptor, 13, GenreApi.serializer(), value.mainGenre)
        }
        // Clock.System.now() is evaluated once per encode. The skip only happens when publicationDate equals
        // what that call returns at that moment.
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 14) || value.publicationDate != Clock.System.now()) {
            // If this write were skipped and the output read back, the date would become the
            // decode-time clock reading instead of the stored value.
            compositeEncoder.encodeSerializableElement(descriptor, 14, Instant.serializer(), value.publicationDate)
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 15) || value.seoTitle != "") {
            compositeEncoder.encodeStringElement(descriptor, 15, value.seoTitle)
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 16) || value.seoDescription != "") {
            compositeEncoder.encodeStringElement(descriptor, 16, value.seoDescription)
        }
        // Ratings are compared with 0.0 through compareTo. A rating that compares equal to 0.0 is
        // omitted and comes back as 0.0 from the decode starting value.
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 17) || value.ratingKinopoisk.compareTo(0.0) != 0) {
            compositeEncoder.encodeDoubleElement(descriptor, 17, value.ratingKinopoisk)
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 18) || value.ratingImdb.compareTo(0.0) != 0) {
            compositeEncoder.encodeDoubleElement(descriptor, 18, value.ratingImdb)
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 19) || value.ratingObverix.compareTo(0.0) != 0) {
            compositeEncoder.encodeDoubleElement(descriptor, 19, value.ratingObverix)
        }
        // The skip value here is 18, not 0, so an age restriction of 0 is written.
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 20) || value.ageRestrictions != 18) {
            compositeEncoder.encodeIntElement(descriptor, 20, value.ageRestrictions)
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 21) || value.audioInfo != "") {
            compositeEncoder.encodeStringElement(descriptor, 21, value.audioInfo)
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 22) || value.subsInfo != "") {
            compositeEncoder.encodeStringElement(descriptor, 22, value.subsInfo)
        }
        // Lists are compared with an empty list by contents, so any empty list is omitted,
        // whatever its implementation, and decodes back as emptyList().
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 23) || value.countries != emptyList<Any?>()) {
            compositeEncoder.encodeSerializableElement(descriptor, 23, ListSerializer(CountryApi.serializer()), value.countries)
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 24) || value.studios != emptyList<Any?>()) {
            compositeEncoder.encodeSerializableElement(descriptor, 24, ListSerializer(StudioApi.serializer()), value.studios)
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 25) || value.tags != emptyList<Any?>()) {
            compositeEncoder.encodeSerializableElement(descriptor, 25, ListSerializer(TagApi.serializer()), value.tags)
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 26) || value.genres != emptyList<Any?>()) {
            compositeEncoder.encodeSerializableElement(descriptor, 26, ListSerializer(GenreApi.serializer()), value.genres)
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 27) || value.persons != emptyList<Any?>()) {
            compositeEncoder.encodeSerializableElement(descriptor, 27, ListSerializer(PersonApi.serializer()), value.persons)
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 28) || value.trailers != emptyList<Any?>()) {
            compositeEncoder.encodeSerializableElement(descriptor, 28, ListSerializer(TrailerApi.serializer()), value.trailers)
        }
        // ru.obverix.core.network.api.models.assets.VideoAssetsApi.EMPTY is the comparison point. An assets value equal to it by equals is not
        // written.
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 29) || value.assets != ru.obverix.core.network.api.models.assets.VideoAssetsApi.EMPTY) {
            compositeEncoder.encodeSerializableElement(descriptor, 29, VideoAssetsApiSerializer, value.assets)
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 30) || value.recommendations != emptyList<Any?>()) {
            compositeEncoder.encodeSerializableElement(descriptor, 30, ListSerializer(RecommendationApi.serializer()), value.recommendations)
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 31) || value.playbackUrl != "") {
            // playbackUrl is index 31. Encoding keeps no masks, so the split at 32 used in
            // decoding does not appear here.
            compositeEncoder.encodeStringElement(descriptor, 31, value.playbackUrl)
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 32) || value.licenseTypes != emptyList<Any?>()) {
            // From index 32 on, the encode indexes match the elements that decoding tracks in
            // localBits2.
            compositeEncoder.encodeSerializableElement(descriptor, 32, ListSerializer(LicenseTypeApi.serializer()), value.licenseTypes)
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 33) || value.webUrl != "") {
            compositeEncoder.encodeStringElement(descriptor, 33, value.webUrl)
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 34) || value.seasons != emptyList<Any?>()) {
            compositeEncoder.encodeSerializableElement(descriptor, 34, ListSerializer(SeasonApi.serializer()), value.seasons)
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 35) || value.quote != "") {
            compositeEncoder.encodeStringElement(descriptor, 35, value.quote)
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 36) || value.episodes != emptyList<Any?>()) {
            compositeEncoder.encodeSerializableElement(descriptor, 36, ListSerializer(EpisodeApi.serializer()), value.episodes)
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 37) || value.seasonNumber != 0) {
            compositeEncoder.encodeIntElement(descriptor, 37, value.seasonNumber)
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 38) || value.episodeNumber != 0) {
            compositeEncoder.encodeIntElement(descriptor, 38, value.episodeNumber)
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 39) || value.backgroundColor != "") {
            compositeEncoder.encodeStringElement(descriptor, 39, value.backgroundColor)
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 40) || value.products != emptyList<Any?>()) {
            compositeEncoder.encodeSerializableElement(descriptor, 40, ListSerializer(ProductGroupsApi.serializer()), value.products)
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 41) || value.parentContentInfo != ParentContentInfoApi.EMPTY) {
            // Index 41 is written from parentContentInfo under the element name "series".
            compositeEncoder.encodeSerializableElement(
                descriptor,
                41,
                ParentContentInfoApi.serializer(),
                value.parentContentInfo
            )
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 42) || value.releaseYear != 0) {
            compositeEncoder.encodeIntElement(descriptor, 42, value.releaseYear)
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 43) || value.endYear != 0) {
            compositeEncoder.encodeIntElement(descriptor, 43, value.endYear)
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 44) || value.parent != ParentContentInfoApi.EMPTY) {
            // parent is compared with ParentContentInfoApi.EMPTY separately from index 41, so
            // either one may be written without the other.
            compositeEncoder.encodeSerializableElement(descriptor, 44, ParentContentInfoApi.serializer(), value.parent)
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 45) || value.liveBroadcast != LiveBroadCastApi.EMPTY) {
            compositeEncoder.encodeSerializableElement(descriptor, 45, LiveBroadCastApi.serializer(), value.liveBroadcast)
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 46) || value.fights != emptyList<Any?>()) {
            compositeEncoder.encodeSerializableElement(descriptor, 46, ListSerializer(FightGroupApi.serializer()), value.fights)
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 47) || value.audioLanguages != "") {
            compositeEncoder.encodeStringElement(descriptor, 47, value.audioLanguages)
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 48) || value.subtitleLanguages != "") {
            compositeEncoder.encodeStringElement(descriptor, 48, value.subtitleLanguages)
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 49) || value.interestingFacts != null) {
            // Only a null interestingFacts is skipped. Unlike the other string elements, an empty
            // string here is written.
            compositeEncoder.encodeNullableSerializableElement(descriptor, 49, StringSerializer, value.interestingFacts)
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 50) || value.facts != emptyList<Any?>()) {
            compositeEncoder.encodeSerializableElement(descriptor, 50, ListSerializer(FactApi.serializer()), value.facts)
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 51) || value.characters != emptyList<Any?>()) {
            compositeEncoder.encodeSerializableElement(descriptor, 51, ListSerializer(CharacterApi.serializer()), value.characters)
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 52) || value.showPersons) {
            // The condition tests the Boolean itself: true is always written, and false is written
            // only when defaults are encoded.
            compositeEncoder.encodeBooleanElement(descriptor, 52, value.showPersons)
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 53) || value.collections != emptyList<Any?>()) {
            compositeEncoder.encodeSerializableElement(descriptor, 53, ListSerializer(TitleCollectionApi.serializer()), value.collections)
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 54) || value.hboMax != HboMaxApi.DEFAULT) {
            // Compared with HboMaxApi.DEFAULT, the fallback deserialize uses for index 54.
            compositeEncoder.encodeSerializableElement(descriptor, 54, HboMaxApi.serializer(), value.hboMax)
        }
        // Closes the structure after index 54. If any encode call above throws, this line is not
        // reached.
        compositeEncoder.endStructure(descriptor)
    }
}
