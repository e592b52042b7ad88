/*
 * DivKit model that holds one boolean expression, writes it to JSON and caches its hash.
 */
package valvovia

import com.yandex.div.data.Hashable
import com.yandex.div.internal.parser.JsonExpressionParser
import com.yandex.div.json.JSONSerializable
import com.yandex.div.json.expressions.Expression
import com.yandex.div.serialization.ParsingContext
import com.yandex.div.serialization.builtInParserComponent
import com.yandex.div.serialization.builtInParsingContext

import org.json.JSONObject

class IsEnabledExpression(
    @JvmField val isEnabled: Expression<Boolean>
) : JSONSerializable, Hashable {
    override fun writeToJSON(): JSONObject {
        val parsingContext: ParsingContext = builtInParsingContext
        val obj = JSONObject()

        val parser = (builtInParserComponent.j8.value as IsEnabledExpressionParser)

        // Stores isEnabled under the key is_enabled in a new JSONObject, using the built-in
        // parsing context.
        JsonExpressionParser.writeExpression(parsingContext, obj, "is_enabled", isEnabled)

        return obj
    }

    companion object {
        private val IS_ENABLED_DEFAULT_VALUE = Expression.constant(true)
    }

    /**
     * Null until the first hash() call, after which the stored result is reused; isEnabled is a
     * val and cannot be reassigned.
     */
    private var cachedHash: Int? = null

    override fun hash(): Int {
        var hashValue = cachedHash
        if (hashValue == null) {
            // The hash is the class's hashCode plus the expression's hashCode, so instances whose
            // expressions hash alike get the same value.
            hashValue = IsEnabledExpression::class.hashCode()

            val expressionHash = isEnabled.hashCode()
            hashValue += expressionHash

            cachedHash = hashValue
        }
        return hashValue
    }
}
