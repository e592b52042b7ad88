/*
 * Pair of size-unit expressions that can be written to JSON through the built-in div parser and
 * hashed for comparison.
 */
package valvovia

import com.yandex.div.data.Hashable
import com.yandex.div.json.JSONSerializable
import com.yandex.div.json.expressions.Expression
import com.yandex.div.serialization.getBuiltInParserComponent
import com.yandex.div.serialization.getBuiltInParsingContext
import com.yandex.div2.DivSizeUnit
import org.json.JSONObject

class ExpressionPair2(
    val first: Expression<DivSizeUnit>,
    val second: Expression<DivSizeUnit>,
) : JSONSerializable, Hashable {

    private var _hash: Int? = null

    /**
     * The hash is computed once and cached, which holds because both fields are val; the sum does
     * not depend on order, so swapping first and second gives the same hash.
     */
    override fun hash(): Int {
        return _hash ?: run {
            val result =
                ExpressionPair2::class.hashCode() + first.hashCode() + second.hashCode()
            _hash = result
            result
        }
    }

    override fun writeToJSON(): JSONObject {
        val parser = getBuiltInParserComponent().c6.value
        return parser.writeToJson(
            getBuiltInParsingContext(),
            this
        )
    }

    companion object {
        /**
         * Shared constant expression for the DP unit.
         */
        val DEFAULT_UNIT_VALUE: Expression<DivSizeUnit> = Expression.constant(value = DivSizeUnit.DP)
    }
}
