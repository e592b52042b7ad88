/*
 * A path filter made of an offset expression, optional gradient points and an optional color list.
 * hash() computes its value once and caches it. isEquivalent compares resolved values, evaluating
 * each side with its own resolver. writeToJSON delegates to a serializer from the built-in parser
 * component.
 */
package valvovia

import com.yandex.div.data.Hashable
import com.yandex.div.json.JSONSerializable
import com.yandex.div.json.expressions.Expression
import com.yandex.div.json.expressions.ExpressionList
import com.yandex.div.json.expressions.ExpressionResolver
import com.yandex.div.serialization.builtInParserComponent
import com.yandex.div.serialization.builtInParsingContext
import org.json.JSONObject

class PayturePathFilter(
    val offset: Expression<Long>,
    val points: List<PathPoint>?,
    val colors: ExpressionList<Int>?
) : JSONSerializable, Hashable {
    /**
     * Null until the first hash() call, which then stores the result for later calls.
     */
    private var _hash: Int? = null

    override fun hash(): Int {
        _hash?.let { return it }

        // The hash is the class hash plus the offset hash, the sum of the point hashes and the
        // colors hash. An absent list adds 0, and the sum may wrap on overflow.
        return PayturePathFilter::class.hashCode()
            .plus(offset.hashCode())
            .plus(points?.sumOf { it.hash() } ?: 0)
            .plus(colors?.hashCode() ?: 0)
            .also { _hash = it }
    }

    /**
     * Two filters with different expression objects still match if their resolved values agree.
     */
    fun isEquivalent(other: PayturePathFilter?, resolver: ExpressionResolver, otherResolver: ExpressionResolver): Boolean {
        if (other == null)
            return false

        if (this.offset.evaluate(resolver) != other.offset.evaluate(otherResolver))
            return false

        if (this.points != null) {
            if (other.points == null || this.points.size != other.points.size)
                return false

            for ((i, point) in this.points.withIndex()) {
                val otherPoint = other.points[i] ?: return false
                // Points are compared pairwise by index, using both resolved color and resolved
                // position.
                if (point.color.evaluate(resolver) != otherPoint.color.evaluate(otherResolver) ||
                    point.position.evaluate(resolver) != otherPoint.position.evaluate(otherResolver))
                    return false
            }
        } else if (other.points != null)
            return false

        // When this side has no list, or its list resolves to null, the result depends only on
        // whether other.colors is absent.
        if (this.colors != null) {
            val thisColors = this.colors.evaluate(resolver)
            if (thisColors != null) {
                // If the other side has no list, or its list resolves to null, the filters are not
                // equivalent.
                val otherColors = other.colors?.evaluate(otherResolver) ?: return false

                if (thisColors.size != otherColors.size)
                    return false

                for ((i, color) in thisColors.withIndex()) {
                    if (color != otherColors[i])
                        return false
                }
                return true
            }
        }

        return other.colors == null
    }

    override fun writeToJSON(): JSONObject {
        return builtInParserComponent.P4.value
            .serialize(builtInParsingContext, this)
    }

    companion object {
        /**
         * A constant offset of 0.
         */
        val RELATIVE_CIRCLE_TOP_RIGHT_OFFSET = Expression.constant(0L)
    }
}
