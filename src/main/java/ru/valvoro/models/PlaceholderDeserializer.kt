/*
 * Builds a Placeholder from a JSON object by copying each entry's key with its value read as a
 * string.
 */
package ru.valvoro.models

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement

import java.lang.reflect.Type

class PlaceholderDeserializer : JsonDeserializer<Placeholder> {
    override fun deserialize(
        json: JsonElement,
        typeOfT: Type,
        context: JsonDeserializationContext
    ): Placeholder {
        // LinkedHashMap keeps the JSON entry order in the resulting map.
        val map = LinkedHashMap<String, String>()
        // asJsonObject throws when the input is not an object, and asString throws for values that
        // are nested objects.
        json.asJsonObject.entrySet().forEach { (key, value) ->
            map[key] = value.asString
        }
        return Placeholder(map)
    }
}
