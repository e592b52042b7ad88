/*
 * Converts LinkApi values to and from any kotlinx.serialization format, written by hand in the
 * shape the serialization plugin generates. The descriptor lists thirteen optional elements in a
 * fixed order. Each index ties together four places: the descriptor entry, the childSerializers
 * slot, the deserialize branch and the serialize block. Changing the order in one place means
 * changing it in all four. Reading starts from local defaults, overwrites whichever elements
 * arrive, and then builds LinkApi. Writing skips every field that equals the same default, unless
 * the format asks for defaults.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
package valvovia

import kotlinx.serialization.builtins.ListSerializer

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class)
public object LinkApiSerializer : GeneratedSerializer<LinkApi> {
    /**
     * The true flag marks each element optional, so a missing key is not an error. The element
     * names are what appear in the encoded form. Index 8 is written as ratingObverix but is read
     * from ratingPlatform. Index 9 is written as availableForPlayback but maps to isPublished.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.belroro.core.network.api.models.showcase.feature.LinkApi", this, 13).apply {
        addElement("badge", true)
        addElement("quote", true)
        addElement("seasonNumber", true)
        addElement("episodeNumber", true)
        addElement("playbackUrl", true)
        addElement("ageRestrictions", true)
        addElement("premierYear", true)
        addElement("shootEndYear", true)
        addElement("ratingObverix", true)
        addElement("availableForPlayback", true)
        addElement("tags", true)
        addElement("mainGenre", true)
        addElement("genres", true)
    }

    /**
     * The order must match the descriptor indices. Slot 0 is BadgeApi and slot 1 is
     * ShowcaseQuoteApi. Slots 2, 3 and 5 to 7 are Int, slot 4 is String, slot 8 is Double and slot
     * 9 is Boolean. Slot 10 is a list of strings, slot 11 is GenreApi and slot 12 is a list of
     * GenreApi.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(
            BadgeApi.serializer(),
            ShowcaseQuoteApi.serializer(),
            Int.serializer(),
            Int.serializer(),
            String.serializer(),
            Int.serializer(),
            Int.serializer(),
            Int.serializer(),
            Double.serializer(),
            Boolean.serializer(),
            ListSerializer(String.serializer()),
            GenreApi.serializer(),
            ListSerializer(GenreApi.serializer())
        )
    }

    /**
     * Loops until the decoder reports no more elements, with elements arriving in whatever order
     * the format yields them. It then builds LinkApi and fills unset object fields with
     * BadgeApi.DEFAULT, ShowcaseQuoteApi.EMPTY, an empty string, GenreApi.EMPTY or empty lists. An
     * index outside 0..12 throws UnknownFieldException.
     */
    override fun deserialize(decoder: Decoder): LinkApi {
        val descriptor = descriptor
        // Opens the structure; endStructure must close it after the loop.
        val composite = decoder.beginStructure(descriptor)
        var badge: BadgeApi? = null
        var quote: ShowcaseQuoteApi? = null
        var seasonNumber = 0
        var episodeNumber = 0
        var playbackUrl: String? = null
        // An absent ageRestrictions yields 18, the same value that serialize treats as the default
        // and omits.
        var ageRestrictions = 18
        var premierYear = 0
        var shootEndYear = 0
        var ratingObverix = 0.0
        var isPublished = false
        var tags: List<String>? = null
        var mainGenre: GenreApi? = null
        var genres: List<GenreApi>? = null
        var decodeElementIndex = true
        // Bit i is set when element i was read; absent fields keep their defaults. Example: only badge and playbackUrl present gives 0x11.
        var bitMask0 = 0

        while (decodeElementIndex) {
            // Returns -1 (DECODE_DONE) once the structure has no more elements. Other values are
            // descriptor indices in any order.
            val index = composite.decodeElementIndex(descriptor)
            when (index) {
                -1 -> decodeElementIndex = false
                0 -> {
                    // The current value goes in as the previous value, so formats that merge
                    // repeated elements build on it. On the first occurrence it is null.
                    badge = composite.decodeSerializableElement(descriptor, 0, BadgeApi.serializer(), badge)
                    bitMask0 = bitMask0 or 0x1
                }
                1 -> {
                    quote = composite.decodeSerializableElement(descriptor, 1, ShowcaseQuoteApi.serializer(), quote)
                    bitMask0 = bitMask0 or 0x2
                }
                2 -> {
                    seasonNumber = composite.decodeIntElement(descriptor, 2)
                    bitMask0 = bitMask0 or 0x4
                }
                3 -> {
                    episodeNumber = composite.decodeIntElement(descriptor, 3)
                    bitMask0 = bitMask0 or 0x8
                }
                4 -> {
                    playbackUrl = composite.decodeStringElement(descriptor, 4)
                    bitMask0 = bitMask0 or 0x10
                }
                5 -> {
                    ageRestrictions = composite.decodeIntElement(descriptor, 5)
                    bitMask0 = bitMask0 or 0x20
                }
                6 -> {
                    premierYear = composite.decodeIntElement(descriptor, 6)
                    bitMask0 = bitMask0 or 0x40
                }
                7 -> {
                    shootEndYear = composite.decodeIntElement(descriptor, 7)
                    bitMask0 = bitMask0 or 0x80
                }
                8 -> {
                    ratingObverix = composite.decodeDoubleElement(descriptor, 8)
                    bitMask0 = bitMask0 or 0x100
                }
                9 -> {
                    isPublished = composite.decodeBooleanElement(descriptor, 9)
                    bitMask0 = bitMask0 or 0x200
                }
                10 -> {
                    tags = composite.decodeSerializableElement(descriptor, 10, ListSerializer(String.serializer()), tags)
                    bitMask0 = bitMask0 or 0x400
                }
                11 -> {
                    mainGenre = composite.decodeSerializableElement(descriptor, 11, GenreApi.serializer(), mainGenre)
                    bitMask0 = bitMask0 or 0x800
                }
                12 -> {
                    genres = composite.decodeSerializableElement(descriptor, 12, ListSerializer(GenreApi.serializer()), genres)
                    bitMask0 = bitMask0 or 0x1000
                }
                else -> throw UnknownFieldException(index)
            }
        }

        // Closes the structure before the value is built, so the decoder is left positioned after
        // this object.
        composite.endStructure(descriptor)
        return LinkApi(
            badge ?: BadgeApi.DEFAULT, quote ?: ShowcaseQuoteApi.EMPTY, seasonNumber, episodeNumber,
            playbackUrl ?: "", ageRestrictions, premierYear, shootEndYear,
            ratingObverix, isPublished, tags ?: emptyList(), mainGenre ?: GenreApi.EMPTY, genres ?: emptyList()
        )
    }

    /**
     * Writes an element only when the format requires defaults or the value differs from the
     * default that deserialize would fill in. Fields omitted this way come back with the same
     * defaults on reading. For example, ageRestrictions 18 with all other fields at their defaults
     * writes no elements under a format that omits defaults.
     */
    override fun serialize(encoder: Encoder, value: LinkApi) {
        val genres = value.genres
        val mainGenre = value.mainGenre
        val tags = value.tags
        val availableForPlayback = value.isPublished
        val ratingObverix = value.ratingPlatform
        val shootEndYear = value.shootEndYear
        val premierYear = value.premierYear
        val ageRestrictions = value.ageRestrictions
        val playbackUrl = value.playbackUrl
        val episodeNumber = value.episodeNumber
        val seasonNumber = value.seasonNumber
        val quote = value.quote
        val badge = value.badge
        val descriptor = descriptor
        // Every element write must sit between beginStructure and endStructure.
        val composite = encoder.beginStructure(descriptor)
        // Поля со значениями по умолчанию пишутся только если этого требует формат
        if (composite.shouldEncodeElementDefault(descriptor, 0) || badge != BadgeApi.DEFAULT) {
            composite.encodeSerializableElement(descriptor, 0, BadgeApi.serializer(), badge)
        }
        if (composite.shouldEncodeElementDefault(descriptor, 1) || quote != ShowcaseQuoteApi.EMPTY) {
            composite.encodeSerializableElement(descriptor, 1, ShowcaseQuoteApi.serializer(), quote)
        }
        if (composite.shouldEncodeElementDefault(descriptor, 2) || seasonNumber != 0) {
            composite.encodeIntElement(descriptor, 2, seasonNumber)
        }
        if (composite.shouldEncodeElementDefault(descriptor, 3) || episodeNumber != 0) {
            composite.encodeIntElement(descriptor, 3, episodeNumber)
        }
        if (composite.shouldEncodeElementDefault(descriptor, 4) || playbackUrl != "") {
            composite.encodeStringElement(descriptor, 4, playbackUrl)
        }
        if (composite.shouldEncodeElementDefault(descriptor, 5) || ageRestrictions != 18) {
            composite.encodeIntElement(descriptor, 5, ageRestrictions)
        }
        if (composite.shouldEncodeElementDefault(descriptor, 6) || premierYear != 0) {
            composite.encodeIntElement(descriptor, 6, premierYear)
        }
        if (composite.shouldEncodeElementDefault(descriptor, 7) || shootEndYear != 0) {
            composite.encodeIntElement(descriptor, 7, shootEndYear)
        }
        // Uses compareTo rather than ==, so -0.0 counts as different from 0.0 and is written. NaN
        // is written too.
        if (composite.shouldEncodeElementDefault(descriptor, 8) || ratingObverix.compareTo(0.0) != 0) {
            composite.encodeDoubleElement(descriptor, 8, ratingObverix)
        }
        // False is the default, so the flag is written only when true or when defaults are
        // required.
        if (composite.shouldEncodeElementDefault(descriptor, 9) || availableForPlayback) {
            composite.encodeBooleanElement(descriptor, 9, availableForPlayback)
        }
        // Uses list equality, so any empty list counts as the default whatever its implementation.
        if (composite.shouldEncodeElementDefault(descriptor, 10) || tags != emptyList<String>()) {
            composite.encodeSerializableElement(descriptor, 10, ListSerializer(String.serializer()), tags)
        }
        if (composite.shouldEncodeElementDefault(descriptor, 11) || mainGenre != GenreApi.EMPTY) {
            composite.encodeSerializableElement(descriptor, 11, GenreApi.serializer(), mainGenre)
        }
        if (composite.shouldEncodeElementDefault(descriptor, 12) || genres != emptyList<GenreApi>()) {
            composite.encodeSerializableElement(descriptor, 12, ListSerializer(GenreApi.serializer()), genres)
        }
        // Closes the structure that was opened above.
        composite.endStructure(descriptor)
    }
}
