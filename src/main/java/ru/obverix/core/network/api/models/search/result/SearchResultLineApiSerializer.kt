package ru.obverix.core.network.api.models.search.result

import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.json.JsonContentPolymorphicSerializer
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive

/**
 * Picks the search result line class by the "type" key: contents, collections or channels. Any
 * other line becomes an unknown line with no content.
 */
object SearchResultLineApiSerializer : JsonContentPolymorphicSerializer<SearchResultLineApi>(SearchResultLineApi::class) {

    override fun selectDeserializer(element: JsonElement): DeserializationStrategy<SearchResultLineApi> =
        when (element.jsonObject["type"]?.jsonPrimitive?.content) {
            "contents" -> SearchResultLineContentsApi.serializer()
            "collections" -> SearchResultLineCollectionsApi.serializer()
            "channels" -> SearchResultLineChannelsApi.serializer()
            else -> UnknownLine
        }

    /** Reads past the whole line and gives an unknown one. */
    private object UnknownLine : DeserializationStrategy<SearchResultLineApi> {
        override val descriptor: SerialDescriptor = JsonElement.serializer().descriptor

        override fun deserialize(decoder: Decoder): SearchResultLineApi {
            decoder.decodeSerializableValue(JsonElement.serializer())
            return SearchResultLineUnknownApi()
        }
    }
}
