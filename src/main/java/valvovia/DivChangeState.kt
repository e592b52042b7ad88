/*
 * Describes a change of state through optional start and end borders, optional start text,
 * visibility, shadow, duration, tag, fill, optional offset, alpha and optional children, most held
 * as expressions. isEquivalentTo evaluates each expression of this instance with the first
 * resolver and each expression of the other instance with the second, then compares the results
 * member by member. hash instead adds up the expressions' own hashCode values, not their evaluated
 * results, and keeps the sum in cachedHash. writeToJSON hands the whole object to a serializer
 * taken from builtInParserComponent.
 */
package valvovia

import com.yandex.div.data.Hashable
import com.yandex.div.json.JSONSerializable
import com.yandex.div.json.expressions.Expression
import com.yandex.div.json.expressions.ExpressionResolver
import com.yandex.div.serialization.builtInParserComponent
import com.yandex.div.serialization.builtInParsingContext

import org.json.JSONObject

class DivChangeState(@JvmField val startBorder: BorderState?, @JvmField val endBorder: BorderState?, @JvmField val startText: Expression<String>?, @JvmField val isVisible: Expression<Boolean>, @JvmField val shadow: ShadowState, @JvmField val duration: Expression<Long>, @JvmField val tag: String, @JvmField val fill: FillState, @JvmField val offset: OffsetState?, @JvmField val alpha: Expression<Double>, @JvmField val children: List<ExpressionHolder>?) : JSONSerializable, Hashable {
    /**
     * Returns false for a null other. It checks members in a fixed order and stops at the first
     * mismatch. For each nullable member, two nulls count as a match and a null paired with a
     * non-null fails.
     */
    fun isEquivalentTo(other: DivChangeState?, expressionResolver: ExpressionResolver, otherExpressionResolver: ExpressionResolver): Boolean {
        if (other != null) {
            if (if (startBorder != null) startBorder.isEquivalentTo(other.startBorder, expressionResolver, otherExpressionResolver) else other.startBorder == null) {
                if (if (endBorder != null) endBorder.isEquivalentTo(other.endBorder, expressionResolver, otherExpressionResolver) else other.endBorder == null) {
                    // A null startText on either side is never evaluated, so two null texts
                    // compare as null == null and pass.
                    if (startText?.evaluate(expressionResolver) == other.startText?.evaluate(otherExpressionResolver)) {
                        if (isVisible.evaluate(expressionResolver) == other.isVisible.evaluate(otherExpressionResolver)) {
                            if (shadow.isEquivalentTo(other.shadow, expressionResolver, otherExpressionResolver)) {
                                if (duration.evaluate(expressionResolver) == other.duration.evaluate(otherExpressionResolver)) {
                                    if (tag == other.tag) {
                                        val otherFill = other.fill
                                        if (otherFill != null) {
                                            // Takes the payload from the other fill according to
                                            // its kind; a fill that is neither FillSolid nor
                                            // FillGradient throws NoWhenBranchMatchedException.
                                            val otherValue: Any? = when (otherFill) {
                                                is FillSolid -> otherFill.value
                                                is FillGradient -> otherFill.value
                                                else -> throw NoWhenBranchMatchedException()
                                            }
                                            // Fills match when the other fill's value is of the kind this fill holds and is equivalent to this fill's value.
                                            val equal = when (fill) {
                                                is FillSolid -> fill.value.isEquivalentTo(otherValue as? SolidColorValue, expressionResolver, otherExpressionResolver)
                                                is FillGradient -> fill.value.isEquivalentTo(otherValue as? GradientValue, expressionResolver, otherExpressionResolver)
                                                else -> throw NoWhenBranchMatchedException()
                                            }
                                            // Ends the comparison early, because a fill mismatch
                                            // fails the whole equivalence regardless of the
                                            // remaining members.
                                            if (!equal) {
                                                return false
                                            }
                                            if (if (offset != null) offset.isEquivalentTo(other.offset, expressionResolver, otherExpressionResolver) else other.offset == null) {
                                                if (alpha.evaluate(expressionResolver) == other.alpha.evaluate(otherExpressionResolver)) {
                                                    return when {
                                                        // The size check is needed because zip stops at the
                                                        // shorter list, so 2 children against 3 would
                                                        // otherwise compare only 2 pairs; pairs are compared
                                                        // by position, so order matters.
                                                        children != null -> other.children != null && children.size == other.children.size && children.zip(other.children).all { (me, otherChild) -> me.isEquivalentTo(otherChild, expressionResolver, otherExpressionResolver) }
                                                        else -> other.children == null
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached when other is null or any nested check failed.
        return false
    }

    /**
     * Null members add 0, and children are summed, so reordering the children leaves the hash
     * unchanged even though isEquivalentTo would then fail. Only the first call computes the sum;
     * later calls return the cached value.
     */
    override fun hash(): Int =
        cachedHash ?: (DivChangeState::class.hashCode() + (startBorder?.hash() ?: 0) + (endBorder?.hash() ?: 0) + (startText?.hashCode() ?: 0) + isVisible.hashCode() + shadow.hash() + duration.hashCode() + tag.hashCode() + fill.hash() + (offset?.hash() ?: 0) + alpha.hashCode() + (children?.sumOf { it.hash() } ?: 0)).also { cachedHash = it }

    /**
     * Null until hash() first runs; afterwards it holds the sum that hash() returns.
     */
    private var cachedHash: Int? = null
    override fun writeToJSON(): JSONObject = builtInParserComponent.V8.value.serialize(builtInParsingContext, this)

    companion object {
        // Runs once, when the companion is initialised; the constant expressions are created and
        // not stored.
        init {
            Expression.constant(true)
            Expression.constant(5000L)
        }
    }
}
