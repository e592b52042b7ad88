package ru.obverix.core.network.api.models.showcase.lineitems.cw

import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.json.JsonContentPolymorphicSerializer
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.jsonObject

/**
 * Picks the continue-watching item by its "type": "channel" and "vod" have their own classes, any
 * other or missing type decodes as CwEmpty.
 */
internal object CwItemApiSerializer : JsonContentPolymorphicSerializer<CwItemApi>(CwItemApi::class) {
    override fun selectDeserializer(element: JsonElement): DeserializationStrategy<CwItemApi> {
        val type = (element.jsonObject["type"] as? JsonPrimitive)?.content
        return when (type) {
            "channel" -> CwChannelApi.serializer()
            "vod" -> CwVodApi.serializer()
            else -> CwEmpty.serializer()
        }
    }
}
