package valvovia

import com.yandex.div.data.Hashable
import com.yandex.div.internal.parser.JsonExpressionParser
import com.yandex.div.json.JSONSerializable
import com.yandex.div.json.expressions.Expression
import com.yandex.div.serialization.builtInParsingContext
import org.json.JSONObject

/**
 * A count held as a number expression ("value"). DEFAULT is a count of 1, the default that
 * FadeAnimation's spec and ExpressionDefaults2.defaultCount share.
 */
class AnimationSpec(@JvmField val value: Expression<Long>) : JSONSerializable, Hashable {

    private var cachedHash: Int? = null

    override fun hash(): Int =
        cachedHash ?: (AnimationSpec::class.hashCode() + value.hashCode()).also { cachedHash = it }

    override fun writeToJSON(): JSONObject =
        JSONObject().also { JsonExpressionParser.writeExpression(builtInParsingContext, it, "value", value) }

    companion object {
        @JvmField
        val DEFAULT = AnimationSpec(Expression.constant(1L))
    }
}
