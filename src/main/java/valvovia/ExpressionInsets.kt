/*
 * Holds DivKit insets as expressions (left, right, top, bottom, start and end offsets and a size
 * unit), compares two sets by their evaluated values, caches a hash, and serializes through the
 * built-in parser component. The four-argument constructor leaves right and startOffset null and
 * takes DP as the unit.
 */
package valvovia

import com.yandex.div.data.Hashable
import com.yandex.div.json.JSONSerializable
import com.yandex.div.json.expressions.Expression
import com.yandex.div.json.expressions.ExpressionResolver
import com.yandex.div.serialization.builtInParserComponent
import com.yandex.div.serialization.builtInParsingContext
import com.yandex.div2.DivSizeUnit
import org.json.JSONObject

class ExpressionInsets(
    val left: Expression<Long>,
    val right: Expression<Long>?,
    val top: Expression<Long>,
    val bottom: Expression<Long>,
    val startOffset: Expression<Long>?,
    val endOffset: Expression<Long>,
    val unit: Expression<DivSizeUnit>,
) : JSONSerializable, Hashable {

    private var _hash: Int? = null

    companion object {

        internal val DEFAULT_VALUE: Expression<DivSizeUnit> = Expression.constant(DivSizeUnit.DP)

        init {
            Expression.constant(0L)
            Expression.constant(0L)
            Expression.constant(0L)
            Expression.constant(0L)
        }
    }

    constructor(
        expression: Expression<Long>,
        expression2: Expression<Long>,
        expression3: Expression<Long>,
        expression4: Expression<Long>
    ) : this(
        left = expression,
        right = null,
        top = expression2,
        bottom = expression3,
        startOffset = null,
        endOffset = expression4,
        unit = DEFAULT_VALUE
    )

    /**
     * Evaluates this side with resolver and other with otherResolver, field by field in
     * declaration order, stopping at the first mismatch; a null optional field matches only a null
     * on the other side.
     */
    fun equalsWithResolvers(
        other: ExpressionInsets?,
        resolver: ExpressionResolver,
        otherResolver: ExpressionResolver
    ): Boolean {
        if (other == null) {
            return false
        }
        return left.evaluate(resolver) == other.left.evaluate(otherResolver) &&
                right?.evaluate(resolver) == other.right?.evaluate(otherResolver) &&
                top.evaluate(resolver) == other.top.evaluate(otherResolver) &&
                bottom.evaluate(resolver) == other.bottom.evaluate(otherResolver) &&
                startOffset?.evaluate(resolver) == other.startOffset?.evaluate(otherResolver) &&
                endOffset.evaluate(resolver) == other.endOffset.evaluate(otherResolver) &&
                unit.evaluate(resolver) == other.unit.evaluate(otherResolver)
    }

    /**
     * Adds the class hash to each field's own hashCode, a null counting as 0, and keeps the sum in
     * _hash so later calls skip the work; it uses the expression objects, not their evaluated
     * values.
     */
    override fun hash(): Int {
        val i = _hash
        if (i != null) {
            return i
        }
        val hashValue = ExpressionInsets::class.hashCode() +
                (right?.hashCode() ?: 0) +
                left.hashCode() +
                (startOffset?.hashCode() ?: 0) +
                top.hashCode() +
                bottom.hashCode() +
                endOffset.hashCode() +
                unit.hashCode()
        this._hash = Integer.valueOf(hashValue)
        return hashValue
    }

    override fun writeToJSON(): JSONObject {
        return builtInParserComponent.Y2.value.serialize(builtInParsingContext, this)
    }
}
