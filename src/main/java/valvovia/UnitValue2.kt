/*
 * Holds a size as a unit expression and a number expression for the div library. isSameValue
 * evaluates the two pairs with separate resolvers. hash caches a sum-based hash after its first
 * use. writeToJSON emits both expressions under the unit and value keys.
 */
package valvovia

import com.yandex.div.data.Hashable
import com.yandex.div.internal.parser.JsonExpressionParser
import com.yandex.div.json.JSONSerializable
import com.yandex.div.json.expressions.Expression
import com.yandex.div.json.expressions.ExpressionResolver
import com.yandex.div.serialization.ParsingContext
import com.yandex.div.serialization.getBuiltInParserComponent
import com.yandex.div.serialization.getBuiltInParsingContext
import com.yandex.div2.DivSizeUnit

import org.json.JSONObject

class UnitValue2(
    @JvmField val unit: Expression<DivSizeUnit>,
    @JvmField val value: Expression<Double>
) : JSONSerializable, Hashable {

    /**
     * Evaluates this instance with oldResolver and other with newResolver. A null other is never
     * the same, and the values are compared as doubles.
     */
    fun isSameValue(other: UnitValue2?, oldResolver: ExpressionResolver, newResolver: ExpressionResolver): Boolean {
        if (other == null) return false
        return unit.evaluate(oldResolver) == other.unit.evaluate(newResolver)
                &&
                value.evaluate(oldResolver).toDouble() == other.value.evaluate(newResolver).toDouble()
    }

    @JvmField
    var cachedHash: Int? = null

    override fun hash(): Int {
        // Computed once as the class hash plus the hash of each expression, then stored in
        // cachedHash and returned on every later call.
        return cachedHash ?: run {
            var result = UnitValue2::class.hashCode()
            result += unit.hashCode()
            result += value.hashCode()
            cachedHash = result
            result
        }
    }

    override fun writeToJSON(): JSONObject {
        // Initializes the lazily created parser before writing.
        getBuiltInParserComponent().M2.value
        // Writes with the built-in parsing context; value is written without a converter.
        val context: ParsingContext = getBuiltInParsingContext()
        val json = JSONObject()
        // unit goes through DivSizeUnit.TO_STRING so the enum is written in its string form.
        JsonExpressionParser.writeExpression(context, json, "unit", unit, DivSizeUnit.TO_STRING)
        JsonExpressionParser.writeExpression(context, json, "value", value)
        return json
    }

    companion object {
        init {
            // Creates the default unit expression when the class is loaded; the result is not kept.
            Expression.constant(DivSizeUnit.DP)
        }
    }
}
