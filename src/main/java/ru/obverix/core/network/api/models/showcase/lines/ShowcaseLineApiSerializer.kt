/*
 * selectDeserializer looks at the already parsed JSON object, reads its "type" string and returns
 * the serializer of the matching line class, which then decodes that same element. Several type
 * strings can share one class, such as "editors" and "nw". Any other type goes to EmptyLine, so
 * one unknown line does not stop the decoding of the lines around it.
 */
package ru.obverix.core.network.api.models.showcase.lines

import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.json.JsonContentPolymorphicSerializer
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive

/**
 * Picks the showcase line class by the "type" key. A line of a type the app does not know, or
 * without a type, becomes an empty line, which the showcase drops.
 */
object ShowcaseLineApiSerializer : JsonContentPolymorphicSerializer<ShowcaseLineApi>(ShowcaseLineApi::class) {

    /**
     * element.jsonObject throws if the line is not a JSON object, and jsonPrimitive throws if
     * "type" is an object or an array. A missing key gives null and a JSON null gives the text
     * null; both fall to EmptyLine. Matching is exact and case-sensitive, so "Editors" is treated
     * as unknown.
     */
    override fun selectDeserializer(element: JsonElement): DeserializationStrategy<ShowcaseLineApi> =
        when (element.jsonObject["type"]?.jsonPrimitive?.content) {
            "editors", "nw" -> ShowcaseLineEditorsApi.serializer()
            "cw" -> ShowcaseLineContinueApi.serializer()
            "partner" -> ShowcaseLineGovTvApi.serializer()
            "promo-editors" -> ShowcaseLinePromoEditorsApi.serializer()
            "promo-product" -> ShowcaseLinePromoProductApi.serializer()
            "promo-episodes" -> ShowcaseLinePromoEpisodesApi.serializer()
            "promo-subject" -> ShowcaseLinePromoSubjectApi.serializer()
            "promo-seasons" -> ShowcaseLinePromoSeasonsApi.serializer()
            "promo-playback" -> ShowcaseLinePromoPlaybackApi.serializer()
            "promo-external-link" -> ShowcaseLinePromoExternalApi.serializer()
            "genres" -> ShowcaseLineGenresApi.serializer()
            "collections" -> ShowcaseLineCollectionApi.serializer()
            "promo-trailers" -> ShowcaseLinePromoTrailersApi.serializer()
            "kids-profile-banner" -> ShowcaseLineKidsBannerApi.serializer()
            "dazn-genres" -> ShowcaseLineBroadcastCategoryApi.serializer()
            "categories" -> ShowcaseLineCategoryApi.serializer()
            "content-video-banner" -> ShowcaseLineVideoBannerApi.serializer()
            "catalogue-category" -> ShowcaseLineCatalogueCategoryApi.serializer()
            "you-watched" -> ShowcaseLineYouWatchedApi.serializer()
            "favourites" -> ShowcaseLineFavouritesApi.serializer()
            "channels" -> ShowcaseLineObverixTvApi.serializer()
            else -> EmptyLine
        }

    /** Reads past the whole line and gives an empty one. */
    private object EmptyLine : DeserializationStrategy<ShowcaseLineApi> {
        /**
         * Uses the JsonElement descriptor because this strategy reads an arbitrary JSON value, not
         * a fixed structure.
         */
        override val descriptor: SerialDescriptor = JsonElement.serializer().descriptor

        override fun deserialize(decoder: Decoder): ShowcaseLineApi {
            // Decodes the line as a JsonElement and discards it. Each unknown line gets a new
            // ShowcaseLineEmptyApi that holds none of its content.
            decoder.decodeSerializableValue(JsonElement.serializer())
            return ShowcaseLineEmptyApi()
        }
    }
}
