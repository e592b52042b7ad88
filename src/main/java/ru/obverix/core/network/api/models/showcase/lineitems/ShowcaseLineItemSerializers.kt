package ru.obverix.core.network.api.models.showcase.lineitems

import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.json.JsonContentPolymorphicSerializer
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive

/**
 * Picks the line item class by the "type" key. An item of a type the app does not know becomes
 * an empty item, which the line drops.
 */
object ShowcaseLineItemSerializers : JsonContentPolymorphicSerializer<ShowcaseLineItemApi>(ShowcaseLineItemApi::class) {

    /** The serializer for one item of any type, as line classes name it for their item lists. */
    val itemSerializer: KSerializer<ShowcaseLineItemApi>
        get() = this

    override fun selectDeserializer(element: JsonElement): DeserializationStrategy<ShowcaseLineItemApi> =
        when (element.jsonObject["type"]?.jsonPrimitive?.content) {
            "series", "movie", "tvmovie" -> ShowcaseLineItemEditorsApi.serializer()
            "channel" -> ShowcaseLineItemGovTvApi.serializer()
            "season" -> ShowcaseLineItemSeasonsApi.serializer()
            "genre" -> ShowcaseLineItemGenreApi.serializer()
            "episode" -> ShowcaseLineItemEpisodeApi.serializer()
            "dazn-genre" -> ShowcaseLineItemBroadcastCategoryApi.serializer()
            "catalogue-category" -> ShowcaseLineItemCatalogueCategoryApi.serializer()
            "collection" -> ShowcaseLineItemCollectionApi.serializer()
            else -> EmptyItem
        }

    /** Reads past the whole item and gives an empty one. */
    private object EmptyItem : DeserializationStrategy<ShowcaseLineItemApi> {
        override val descriptor: SerialDescriptor = JsonElement.serializer().descriptor

        override fun deserialize(decoder: Decoder): ShowcaseLineItemApi {
            decoder.decodeSerializableValue(JsonElement.serializer())
            return ShowcaseLineItemEmptyApi()
        }
    }
}
