/*
 * Models a length as a unit expression plus a numeric expression. Equality resolves both
 * expressions, the hash is computed once and cached, and JSON output goes through the built-in
 * parser component.
 */
package valvovia

import com.yandex.div.json.JSONSerializable
import com.yandex.div.json.expressions.Expression
import com.yandex.div.json.expressions.ExpressionResolver
import com.yandex.div.data.Hashable
import com.yandex.div.serialization.builtInParserComponent
import com.yandex.div.serialization.builtInParsingContext
import com.yandex.div2.DivSizeUnit

import org.json.JSONObject

class LengthValue(
    @JvmField val unit: Expression<DivSizeUnit>,
    @JvmField val value: Expression<Long>
) : JSONSerializable, Hashable {

    var cachedHash: Int? = null

    /**
     * Matches only when both sides resolve to the same unit and the same number, each through its
     * own resolver; a null other never matches.
     */
    fun equalsResolved(ss: LengthValue?, thisResolver: ExpressionResolver, otherResolver: ExpressionResolver): Boolean {
        if (ss == null) {
            return false
        }

        return unit.evaluate(thisResolver) == ss.unit.evaluate(otherResolver) &&
            value.evaluate(thisResolver).toLong() == ss.value.evaluate(otherResolver).toLong()
    }

    /**
     * The first call sums the class, unit and value hashes and stores the sum in cachedHash, and
     * every later call returns that stored sum.
     */
    override fun hash(): Int = cachedHash ?: run {
        val kClassHash = LengthValue::class.hashCode()
        val unitHash = unit.hashCode()
        val valueHash = value.hashCode()
        val result = kClassHash + unitHash + valueHash
        cachedHash = result
        result
    }

    override fun writeToJSON(): JSONObject =
        builtInParserComponent.V6.value.serialize(builtInParsingContext, this) as JSONObject

    companion object {
        init {
            Expression.constant(DivSizeUnit.DP)
        }
    }
}
