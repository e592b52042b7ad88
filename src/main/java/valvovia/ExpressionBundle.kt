/*
 * Bundles an optional offset expression, optional border, transition and transform parts, and a
 * required visible expression. isEquivalentTo evaluates the expressions with one resolver per side
 * and delegates to each nested part's own comparison, stopping at the first mismatch. hash() adds
 * up the class and field hashes and caches the sum after the first call. writeToJSON hands the
 * whole object to the built-in parser component's serializer.
 */
package valvovia

import com.yandex.div.data.Hashable
import com.yandex.div.json.JSONSerializable
import com.yandex.div.json.expressions.Expression
import com.yandex.div.json.expressions.ExpressionResolver
import com.yandex.div.serialization.builtInParserComponent
import com.yandex.div.serialization.builtInParsingContext
import org.json.JSONObject

class ExpressionBundle(
    offset: Expression<Long>?,
    border: CornersRadius?,
    visible: Expression<Boolean>,
    transition: BorderShadow?,
    transform: StrokeValue?
) : JSONSerializable, Hashable {

    val offset = offset
    val border = border

    val visible = visible
    val transition = transition
    val transform = transform

    /**
     * Stays null until the first hash() call fills it; every later call returns the stored value.
     */
    var cachedHash: Int? = null

    /**
     * Checks offset, border, visible, transition and transform in that order and returns false at
     * the first difference. An absent offset on both sides evaluates to null == null and matches.
     * A null nested part on this side matches only a null on the other side; a non-null part
     * delegates even when the other side is null. Returns false when other is null.
     */
    fun isEquivalentTo(other: ExpressionBundle?, resolver: ExpressionResolver, otherResolver: ExpressionResolver): Boolean {
        if (other != null) {
            val valueLong: Long? = offset?.evaluate(resolver)
            val otherOffset = other.offset
            val otherValueLong = otherOffset?.evaluate(otherResolver)
            if (valueLong == otherValueLong) {
                val ownBorder = border
                val otherBorder = other.border
                var isEquivalent = if (ownBorder != null) {
                    ownBorder.isEquivalentTo(otherBorder, resolver, otherResolver)
                } else otherBorder == null

                if (isEquivalent) {
                    val asBoolean = visible.evaluate(resolver)
                    val otherBoolean = other.visible.evaluate(otherResolver)
                    isEquivalent = asBoolean.equals(otherBoolean)
                    if (isEquivalent) {
                        val ownTransition = transition
                        val otherTransition = other.transition
                        val transitionEquivalent = if (ownTransition != null) {
                            ownTransition.isEquivalentTo(otherTransition, resolver, otherResolver)
                        } else otherTransition == null
                        if (transitionEquivalent) {
                            val ownTransform = transform
                            val otherTransform = other.transform
                            isEquivalent = if (ownTransform != null) {
                                ownTransform.equalsResolved(otherTransform, resolver, otherResolver)
                            } else otherTransform == null
                            return isEquivalent
                        }
                    }
                }
            }
        }
        return false
    }

    override fun hash(): Int {
        val cached = cachedHash
        if (cached != null) {
            return cached
        }
        // Expressions add their own hashCode, not their evaluated values, and null parts add 0.
        // For example, with all optional parts null, the result is the class hash plus
        // visible.hashCode().
        val i = ExpressionBundle::class.hashCode()
        val hashCode: Int = i + (offset?.hashCode() ?: 0)
        val hash: Int = hashCode + (border?.hash() ?: 0)
        val hashCode1: Int = hash + visible.hashCode()
        val hash1: Int = hashCode1 + (transition?.hash() ?: 0)
        val hash2: Int = hash1 + (transform?.hash() ?: 0)
        cachedHash = hash2
        return hash2
    }

    override fun writeToJSON(): JSONObject {
        return builtInParserComponent.borderEntityParser.value
            .serialize(builtInParsingContext, this)
    }

    companion object {
        /** "has_shadow" when absent. */
        @JvmField
        val DEFAULT_VISIBLE: Expression<Boolean> = Expression.constant(false)
    }
}
