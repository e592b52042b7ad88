/*
 * Holds an optional list of items, a request-method expression and a string expression, and gives
 * them a cached content hash and a JSON form. hash() computes its value once and keeps it in
 * hashCache, while writeToJSON passes the whole object to the built-in parsing component.
 */
package valvovia

import com.yandex.div.data.Hashable
import com.yandex.div.json.JSONSerializable
import com.yandex.div.json.expressions.Expression
import com.yandex.div.serialization.builtInParserComponent
import com.yandex.div.serialization.builtInParsingContext
import org.json.JSONObject

class ActionSet(
    @JvmField
    val items: List<ActionSetItem>?,
    @JvmField
    val first: Expression<RequestMethod>,
    @JvmField
    val second: Expression<String>,
) : Hashable,
    JSONSerializable {
    private var hashCache: Int? = null

    companion object {
        private val METHOD_DEFAULT_VALUE = Expression.constant(RequestMethod.POST)
    }

    override fun hash(): Int {
        // A value stored by an earlier call is returned directly, so the sum below is skipped.
        hashCache?.also { return it }

        val firstKeysHash = ActionSet::class.hashCode()
        var initHashCode = 0
        // Item hashes are added together, so reordering the items gives the same result, and a
        // null list adds 0.
        items?.forEach { initHashCode += it.hash() }

        val newHash = firstKeysHash + initHashCode + first.hashCode() + second.hashCode()
        hashCache = newHash
        return newHash
    }

    override fun writeToJSON(): JSONObject {
        return builtInParserComponent.S0.value.a(builtInParsingContext, this)
    }
}
