/*
 * Holds a border, three boolean expressions and a transition, and compares, hashes and serializes
 * them as one model. Comparison evaluates each expression under a resolver, so instances built
 * from different expression objects can still be equal. Hashing uses the expression objects
 * themselves and caches the sum. Serialization passes the whole object to the built-in JSON entity
 * parser.
 */
package valvovia

import com.yandex.div.data.Hashable
import com.yandex.div.json.JSONSerializable
import com.yandex.div.json.expressions.Expression
import com.yandex.div.json.expressions.ExpressionResolver
import com.yandex.div.serialization.getBuiltInParserComponent
import com.yandex.div.serialization.getBuiltInParsingContext
import org.json.JSONObject

class DivBooleanFlags(
    @JvmField val border: ExpressionInsets?,
    @JvmField val isHidden: Expression<Boolean>,
    @JvmField val isAnimated: Expression<Boolean>,
    @JvmField val isClickable: Expression<Boolean>,
    @JvmField val transition: TransitionModel,
) : JSONSerializable, Hashable {

    /**
     * Filled by the first hash() call and returned from then on; nothing in this class clears it.
     */
    @JvmField
    var hashCache: Int? = null

    fun equalsWithResolvers(that: DivBooleanFlags?, resolver: ExpressionResolver, otherResolver: ExpressionResolver): Boolean {
        if (that == null) return false
        val thisBorder = border
        val thatBorder = that.border
        // Borders match when this border's own comparison says so, or when both are null; a null
        // border here against a non-null one gives false. Each expression is evaluated with its
        // own side's resolver.
        return (thisBorder?.equalsWithResolvers(thatBorder, resolver, otherResolver) ?: (thatBorder == null)) &&
            isHidden.evaluate(resolver) == that.isHidden.evaluate(otherResolver) &&
            isAnimated.evaluate(resolver) == that.isAnimated.evaluate(otherResolver) &&
            isClickable.evaluate(resolver) == that.isClickable.evaluate(otherResolver) &&
            transition.equalsWithResolvers(that.transition, resolver, otherResolver)
    }

    override fun hash(): Int {
        hashCache?.let { return it }
        val result = DivBooleanFlags::class.hashCode() +
            (border?.hash() ?: 0) +
            isHidden.hashCode() +
            isAnimated.hashCode() +
            isClickable.hashCode() +
            transition.hash()
        hashCache = result
        return result
    }

    override fun writeToJSON(): JSONObject = getBuiltInParserComponent().divBooleanFlagsJsonEntityParser.value.serialize(getBuiltInParsingContext(), this)

    companion object {
        private val IS_HIDDEN_DEFAULT_VALUE = Expression.constant(false)
        private val IS_ANIMATED_DEFAULT_VALUE = Expression.constant(false)
        private val IS_CLICKABLE_DEFAULT_VALUE = Expression.constant(true)
    }
}
