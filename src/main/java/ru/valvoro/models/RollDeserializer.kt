/*
 * Reads a Roll from JSON in three shapes. An object maps its keys to URL strings plus a promo_url
 * entry, a bare string gives one URL with no promo, and any other element gives an empty roll.
 * Every URL is tagged RollItemType.com.
 */
package ru.valvoro.models

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonPrimitive

import java.lang.reflect.Type
import java.util.TreeMap

class RollDeserializer : JsonDeserializer<Roll> {
    override fun deserialize(
        json: JsonElement,
        typeOfT: Type,
        context: JsonDeserializationContext
    ): Roll {
        return if(json is JsonObject) {
            val obj = json.asJsonObject
            val map = hashMapOf<String, String>()
            obj.entrySet().forEach {
                // asString throws when a value is a nested object.
                map[it.key] = it.value.asString
            }
            val promo = obj["promo_url"].asString
            // promo_url is removed before sorting so it does not appear among the URLs.
            map.remove("promo_url")
            // Urls ordered by key length, equal lengths by key
            val sortedUrls = TreeMap<String, String>(compareBy<String> { it.length }.then(naturalOrder())).apply {
                putAll(map)
            }
            // Keys only decide the order and are then dropped; e.g. keys url, url2 and url10 stay
            // in that order, where plain string order would put url10 second.
            Roll(sortedUrls.values.map { RollURLItem(it, RollItemType.com) }, promo)
        } else if(json is JsonPrimitive) {
            Roll(listOf(RollURLItem(json.asString, RollItemType.com)))
        } else {
            Roll(emptyList(), null)
        }
    }

}
