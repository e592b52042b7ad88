/*
 * Builds a JsonObject from a map whose keys and values arrive alternately through putElement. A
 * primitive key's content is kept in tag, and the next element is stored under it; object or array
 * keys throw InvalidKeyKindException. For example, the map {1: "a"} gives the primitive 1, setting
 * tag to "1", then "a" stored as "1": "a".
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package valvovia

import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArraySerializer
import kotlinx.serialization.json.JsonObjectSerializer
import kotlinx.serialization.json.internal.InvalidKeyKindException

/**
 * Class that encodes collection as JSON maps.
 */
internal class JsonMapEncoder(
    json: Json,
    nodeConsumer: (JsonElement) -> Unit,
    initialCapacity: Int,
) : JsonTreeEncoder(json, nodeConsumer, initialCapacity) {
    internal lateinit var tag: String
    /**
     * Starts true, so the first element is read as a key and sets tag for the following value.
     */
    private var expectingKey: Boolean = true

    override fun buildElement(): JsonElement =
        JsonObject(content as LinkedHashMap<String, JsonElement>)

    override fun putElement(key: String, element: JsonElement) {
        if (expectingKey) {
            when (element) {
                is JsonPrimitive -> {
                    // JsonNull is a JsonPrimitive too, so a null key becomes the tag "null".
                    tag = element.content
                    expectingKey = false
                }

                is JsonObject -> throw InvalidKeyKindException(JsonObjectSerializer.descriptor)

                is JsonArray -> throw InvalidKeyKindException(JsonArraySerializer.descriptor)
            }
        } else {
            @Suppress("UNCHECKED_CAST")
            (content as LinkedHashMap<String, JsonElement>)[tag] = element
            expectingKey = true
        }
    }
}
