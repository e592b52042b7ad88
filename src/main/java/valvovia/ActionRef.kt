/*
 * Serializes an action reference, an id plus optional JSON params, to JSON, and offers a cached
 * hash and a field-by-field comparison with another reference.
 */
package valvovia

import com.yandex.div.data.Hashable
import com.yandex.div.internal.parser.JsonPropertyParser
import com.yandex.div.json.JSONSerializable
import com.yandex.div.serialization.getBuiltInParsingContext
import org.json.JSONObject

class ActionRef(
    val id: String,
    val params: JSONObject?
) : JSONSerializable, Hashable {

    override fun writeToJSON(): JSONObject {
        val context = getBuiltInParsingContext()
        val json = JSONObject()
        JsonPropertyParser.write(context, json, "id", id)
        JsonPropertyParser.write(context, json, "params", params)
        return json
    }

    override fun hash(): Int {
        val result = _hash
        if (result != null) {
            return result
        }
        // The sum is computed only on the first call and then cached in _hash. When params is null
        // it adds 0, so the result is the class hash plus the id hash.
        return (ActionRef::class.hashCode() + id.hashCode() + (params?.hashCode() ?: 0)).also {
            _hash = it
        }
    }

    fun sameAs(ab: ActionRef?): Boolean {
        return ab != null &&
            id == ab.id &&
            params == ab.params
    }

    var _hash: Int? = null
}
