/*
 * Reads and writes AttachedContentApi as a 21-element structure for kotlinx.serialization, pairing
 * a hand-built descriptor with element serializers taken from the model's own generated
 * serializer. Decoding walks the element indices the format reports, stores each value in a local
 * and sets one bit per index in a mask. After the structure ends, each constructor argument comes
 * from its local when its bit is set and from AttachedContentApi.EMPTY otherwise. Encoding goes
 * the other way and skips any element equal to a fixed default unless the format asks for
 * defaults. The descriptor's element order, the when branches, the bit values and the children
 * indices must all stay in step.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)
package valvovia

import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.KSerializer
import kotlinx.serialization.internal.LongSerializer
import kotlinx.serialization.internal.StringSerializer
import kotlinx.serialization.internal.IntSerializer
import kotlinx.serialization.internal.DoubleSerializer
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import ru.obverix.core.network.api.models.assets.VideoAssetsApi
import ru.obverix.core.network.api.models.common.AttachedContentApi
import ru.obverix.core.network.api.models.common.BadgeApi
import ru.obverix.core.network.api.models.common.GenreApi
import ru.obverix.core.network.api.models.common.ParentContentInfoApi
import ru.obverix.core.network.api.models.common.VideoTypeApi

/**
 * Declared as GeneratedSerializer so formats can ask it for childSerializers; being a singleton
 * object, it resolves children lazily once and shares it across all calls.
 */
object AttachedContentApiSerializer : GeneratedSerializer<AttachedContentApi> {
    /**
     * Every element is added as optional (the true flag), so a missing key never fails decoding,
     * and the position of each addElement call is its index. "release_year" and "releaseYear" are
     * separate elements at 8 and 9 with separate constructor parameters, so input may carry
     * either, both or neither.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "com.belroro.core.network.api.models.common.AttachedContentApi",
        this,
        21,
    ).apply {
        addElement("id", true)
        addElement("title", true)
        addElement("description", true)
        addElement("badge", true)
        addElement("type", true)
        addElement("ageRestrictions", true)
        addElement("webUrl", true)
        addElement("assets", true)
        addElement("release_year", true)
        addElement("releaseYear", true)
        addElement("rating", true)
        addElement("ratingObverix", true)
        addElement("tags", true)
        addElement("genres", true)
        addElement("seasonNumber", true)
        addElement("backgroundColor", true)
        addElement("mainGenre", true)
        addElement("endYear", true)
        addElement("premierYear", true)
        addElement("shootEndYear", true)
        addElement("parent", true)
    }

    /**
     * Order must match the descriptor indices: the serializers the model's plugin serializer
     * holds, so no element serializer is named twice.
     */
    override fun childSerializers(): Array<KSerializer<*>> = children

    /** The model's own element serializers (its plugin serializer's), in descriptor order. */
    private val children: Array<KSerializer<*>> by lazy {
        (AttachedContentApi.serializer() as GeneratedSerializer<*>).childSerializers()
    }

    /**
     * Follows the composite-decoder loop: beginStructure, then decodeElementIndex until the end
     * marker, then endStructure, and only then builds the model. Keys may arrive in any order, and
     * a key seen twice overwrites its local and sets the same bit again.
     */
    override fun deserialize(decoder: Decoder): AttachedContentApi {
        var badge: BadgeApi? = null
        var type: VideoTypeApi? = null
        var genres: List<GenreApi>? = null
        var assets: VideoAssetsApi? = null
        var tags: List<TagApi>? = null
        var mainGenre: GenreApi? = null
        var parent: ParentContentInfoApi? = null
        var continueDecoding = true
        var title: String? = null
        var description: String? = null
        var webUrl: String? = null
        var backgroundColor: String? = null
        // Primitive locals start at 0 or 0.0 only as placeholders; the constructor uses them only
        // when their bit is set, so an input value of 0 is kept while an absent key falls back to
        // EMPTY.
        var seasonNumber = 0
        var ageRestrictions = 0
        var releaseYearSnake = 0
        var releaseYear = 0
        var endYear = 0
        var premierYear = 0
        var shootEndYear = 0
        val composite = decoder.beginStructure(descriptor)
        var rating = 0.0
        var ratingObverix = 0.0
        var id = 0L
        // Bit mask of the elements that were present in the input
        var remainingHops = 0
        while (continueDecoding) {
            val elementIndex = composite.decodeElementIndex(descriptor)
            // decodeElementIndex gives the next element's index, or -1 once the structure is
            // exhausted; any index above 20 reaches the else branch and throws
            // UnknownFieldException.
            when (elementIndex) {
                -1 -> continueDecoding = false
                // Each branch sets bit 1 shl index: index 0 sets 1, index 5 sets 32, index 20 sets
                // 1048576.
                0 -> {
                    id = composite.decodeLongElement(descriptor, 0)
                    remainingHops = remainingHops or 1
                }
                1 -> {
                    title = composite.decodeStringElement(descriptor, 1)
                    remainingHops = remainingHops or 2
                }
                2 -> {
                    description = composite.decodeStringElement(descriptor, 2)
                    remainingHops = remainingHops or 4
                }
                3 -> {
                    // Nested objects are decoded with the element serializer at the same index in
                    // children, and the current local is passed as the previous value.
                    badge = composite.decodeSerializableElement(descriptor, 3, children[3] as KSerializer<BadgeApi>, badge)
                    remainingHops = remainingHops or 8
                }
                4 -> {
                    // The element serializer is cast to KSerializer<Any?> and the result cast back
                    // to VideoTypeApi?; tags and genres at 12 and 13 use the same pattern.
                    type = composite.decodeSerializableElement(
                        descriptor,
                        4,
                        children[4] as KSerializer<Any?>,
                        type,
                    ) as VideoTypeApi?
                    remainingHops = remainingHops or 16
                }
                5 -> {
                    ageRestrictions = composite.decodeIntElement(descriptor, 5)
                    remainingHops = remainingHops or 32
                }
                6 -> {
                    webUrl = composite.decodeStringElement(descriptor, 6)
                    remainingHops = remainingHops or 64
                }
                7 -> {
                    assets = composite.decodeSerializableElement(descriptor, 7, children[7] as KSerializer<VideoAssetsApi>, assets)
                    remainingHops = remainingHops or 128
                }
                8 -> {
                    // release_year lands in releaseYearSnake, kept apart from releaseYear at index
                    // 9 so neither key overwrites the other.
                    releaseYearSnake = composite.decodeIntElement(descriptor, 8)
                    remainingHops = remainingHops or 256
                }
                9 -> {
                    releaseYear = composite.decodeIntElement(descriptor, 9)
                    remainingHops = remainingHops or 512
                }
                10 -> {
                    rating = composite.decodeDoubleElement(descriptor, 10)
                    remainingHops = remainingHops or 1024
                }
                11 -> {
                    ratingObverix = composite.decodeDoubleElement(descriptor, 11)
                    remainingHops = remainingHops or 2048
                }
                12 -> {
                    tags = composite.decodeSerializableElement(
                        descriptor,
                        12,
                        children[12] as KSerializer<Any?>,
                        tags,
                    ) as List<TagApi>?
                    remainingHops = remainingHops or 4096
                }
                13 -> {
                    genres = composite.decodeSerializableElement(
                        descriptor,
                        13,
                        children[13] as KSerializer<Any?>,
                        genres,
                    ) as List<GenreApi>?
                    remainingHops = remainingHops or 8192
                }
                14 -> {
                    seasonNumber = composite.decodeIntElement(descriptor, 14)
                    remainingHops = remainingHops or 16384
                }
                15 -> {
                    backgroundColor = composite.decodeStringElement(descriptor, 15)
                    remainingHops = remainingHops or 32768
                }
                16 -> {
                    mainGenre = composite.decodeSerializableElement(
                        descriptor,
                        16,
                        children[16] as KSerializer<GenreApi>,
                        mainGenre,
                    )
                    remainingHops = remainingHops or 65536
                }
                17 -> {
                    endYear = composite.decodeIntElement(descriptor, 17)
                    remainingHops = remainingHops or 131072
                }
                18 -> {
                    premierYear = composite.decodeIntElement(descriptor, 18)
                    remainingHops = remainingHops or 262144
                }
                19 -> {
                    shootEndYear = composite.decodeIntElement(descriptor, 19)
                    remainingHops = remainingHops or 524288
                }
                20 -> {
                    // parent, the last element, sets the highest bit, 1 shl 20; adding an element
                    // needs a new descriptor entry, branch, bit and constructor line together.
                    parent = composite.decodeSerializableElement(descriptor, 20, children[20] as KSerializer<ParentContentInfoApi>, parent)
                    remainingHops = remainingHops or 1048576
                }
                else -> throw UnknownFieldException(elementIndex)
            }
        }
        // endStructure must follow the loop and come before construction, so the decoder finishes
        // the structure before any value is used.
        composite.endStructure(descriptor)
        // An element that was not read takes the model's default.
        val d = AttachedContentApi.EMPTY
        // Tests one element's bit in the mask. Example: input with only id and description leaves
        // the mask at 1 or 4 = 5, so read(1) and read(4) are true, read(2) is false and title
        // comes from EMPTY.
        fun read(bit: Int) = (remainingHops and bit) != 0
        // The !! on reference fields relies on a bit being set only in the same branch that
        // assigned that local, so a set bit means that branch has run.
        return AttachedContentApi(
            id = if (read(1)) id else d.id,
            title = if (read(2)) title!! else d.title,
            description = if (read(4)) description!! else d.description,
            badge = if (read(8)) badge!! else d.badge,
            type = if (read(16)) type!! else d.type,
            ageRestrictions = if (read(32)) ageRestrictions else d.ageRestrictions,
            webUrl = if (read(64)) webUrl!! else d.webUrl,
            assets = if (read(128)) assets!! else d.assets,
            release_year = if (read(256)) releaseYearSnake else d.release_year,
            releaseYear = if (read(512)) releaseYear else d.releaseYear,
            rating = if (read(1024)) rating else d.rating,
            ratingObverix = if (read(2048)) ratingObverix else d.ratingObverix,
            tags = if (read(4096)) tags!! else d.tags,
            genres = if (read(8192)) genres!! else d.genres,
            seasonNumber = if (read(16384)) seasonNumber else d.seasonNumber,
            backgroundColor = if (read(32768)) backgroundColor!! else d.backgroundColor,
            mainGenre = if (read(65536)) mainGenre!! else d.mainGenre,
            endYear = if (read(131072)) endYear else d.endYear,
            premierYear = if (read(262144)) premierYear else d.premierYear,
            shootEndYear = if (read(524288)) shootEndYear else d.shootEndYear,
            parent = if (read(1048576)) parent!! else d.parent,
        )
    }

    /**
     * Writes elements in descriptor order, each under the same guard: written when
     * shouldEncodeElementDefault is true for that index or when the value differs from a fixed
     * default. Example: an ageRestrictions of 18 is left out unless the format encodes defaults,
     * while 16 is written.
     */
    override fun serialize(encoder: Encoder, value: AttachedContentApi) {
        val composite = encoder.beginStructure(descriptor)
        if (composite.shouldEncodeElementDefault(descriptor, 0) || value.id != 0L) {
            composite.encodeLongElement(descriptor, 0, value.id)
        }
        if (composite.shouldEncodeElementDefault(descriptor, 1) || value.title != "") {
            composite.encodeStringElement(descriptor, 1, value.title)
        }
        if (composite.shouldEncodeElementDefault(descriptor, 2) || value.description != "") {
            composite.encodeStringElement(descriptor, 2, value.description)
        }
        if (composite.shouldEncodeElementDefault(descriptor, 3) || value.badge != BadgeApi.EMPTY) {
            composite.encodeSerializableElement(descriptor, 3, children[3] as KSerializer<BadgeApi>, value.badge)
        }
        // type is compared with VideoTypeApi.Unknown and written through the same Any?-typed
        // serializer used when decoding.
        if (composite.shouldEncodeElementDefault(descriptor, 4) || value.type != VideoTypeApi.Unknown) {
            composite.encodeSerializableElement(descriptor, 4, children[4] as KSerializer<Any?>, value.type)
        }
        if (composite.shouldEncodeElementDefault(descriptor, 5) || value.ageRestrictions != 18) {
            composite.encodeIntElement(descriptor, 5, value.ageRestrictions)
        }
        if (composite.shouldEncodeElementDefault(descriptor, 6) || value.webUrl != "") {
            composite.encodeStringElement(descriptor, 6, value.webUrl)
        }
        if (composite.shouldEncodeElementDefault(descriptor, 7) || value.assets != VideoAssetsApi.EMPTY) {
            composite.encodeSerializableElement(descriptor, 7, children[7] as KSerializer<VideoAssetsApi>, value.assets)
        }
        if (composite.shouldEncodeElementDefault(descriptor, 8) || value.release_year != 0) {
            composite.encodeIntElement(descriptor, 8, value.release_year)
        }
        if (composite.shouldEncodeElementDefault(descriptor, 9) || value.releaseYear != 0) {
            composite.encodeIntElement(descriptor, 9, value.releaseYear)
        }
        // Doubles are tested with compareTo instead of !=, so -0.0 and NaN both count as different
        // from 0.0 and are written.
        if (composite.shouldEncodeElementDefault(descriptor, 10) || value.rating.compareTo(0.0) != 0) {
            composite.encodeDoubleElement(descriptor, 10, value.rating)
        }
        if (composite.shouldEncodeElementDefault(descriptor, 11) || value.ratingObverix.compareTo(0.0) != 0) {
            composite.encodeDoubleElement(descriptor, 11, value.ratingObverix)
        }
        // Lists are compared structurally with an empty list, so any empty list is left out,
        // whatever its implementation.
        if (composite.shouldEncodeElementDefault(descriptor, 12) || value.tags != emptyList<TagApi>()) {
            composite.encodeSerializableElement(descriptor, 12, children[12] as KSerializer<Any?>, value.tags)
        }
        if (composite.shouldEncodeElementDefault(descriptor, 13) || value.genres != emptyList<GenreApi>()) {
            composite.encodeSerializableElement(descriptor, 13, children[13] as KSerializer<Any?>, value.genres)
        }
        if (composite.shouldEncodeElementDefault(descriptor, 14) || value.seasonNumber != 0) {
            composite.encodeIntElement(descriptor, 14, value.seasonNumber)
        }
        // backgroundColor is skipped only when it equals "#000000" exactly, character for
        // character.
        if (composite.shouldEncodeElementDefault(descriptor, 15) || value.backgroundColor != "#000000") {
            composite.encodeStringElement(descriptor, 15, value.backgroundColor)
        }
        if (composite.shouldEncodeElementDefault(descriptor, 16) || value.mainGenre != GenreApi.EMPTY) {
            composite.encodeSerializableElement(descriptor, 16, children[16] as KSerializer<GenreApi>, value.mainGenre)
        }
        if (composite.shouldEncodeElementDefault(descriptor, 17) || value.endYear != 0) {
            composite.encodeIntElement(descriptor, 17, value.endYear)
        }
        if (composite.shouldEncodeElementDefault(descriptor, 18) || value.premierYear != 0) {
            composite.encodeIntElement(descriptor, 18, value.premierYear)
        }
        if (composite.shouldEncodeElementDefault(descriptor, 19) || value.shootEndYear != 0) {
            composite.encodeIntElement(descriptor, 19, value.shootEndYear)
        }
        if (composite.shouldEncodeElementDefault(descriptor, 20) || value.parent != ParentContentInfoApi.EMPTY) {
            composite.encodeSerializableElement(descriptor, 20, children[20] as KSerializer<ParentContentInfoApi>, value.parent)
        }
        // Closes the structure opened at the top; every element write must happen between these
        // two calls.
        composite.endStructure(descriptor)
    }
}
