/*
 * DivStateChange holds an expression, a state id and a list of BorderModel items. Two instances
 * can be compared while each side uses its own expression resolver. hash adds up the parts, stores
 * the sum in cachedHash and returns that stored value while it stays set. writeToJSON delegates to
 * the built-in parser component.
 */
package valvovia

import com.yandex.div.data.Hashable
import com.yandex.div.json.JSONSerializable
import com.yandex.div.json.expressions.Expression
import com.yandex.div.json.expressions.ExpressionResolver
import com.yandex.div.serialization.getBuiltInParserComponent
import com.yandex.div.serialization.getBuiltInParsingContext

import org.json.JSONObject

class DivStateChange(
    @JvmField val expression: Expression<*>,
    @JvmField val stateId: String,
    @JvmField val items: List<BorderModel>,
) : JSONSerializable, Hashable {
    @JvmField
    var cachedHash: Int? = null

    /**
     * Instances are equivalent when both expressions evaluate equal under their own resolvers, the
     * stateIds match and the items match pairwise by index on shape equivalence, hasShadow and
     * isEnabled. A hasShadow that is null on both sides counts as equal.
     */
    fun isEquivalent(other: DivStateChange?, resolver: ExpressionResolver, otherResolver: ExpressionResolver): Boolean {
        if (other == null) return false
        val expressionEvaluated = expression.evaluate(resolver)
        if (expressionEvaluated != other.expression.evaluate(otherResolver) || stateId != other.stateId) return false
        val otherItems = other.items
        if (items.size != otherItems.size) return false
        items.forEachIndexed { index, item1 ->
            val item2: BorderModel? = otherItems[index]
            if (item2 == null) return false
            if (!item1.shape.isEquivalent(item2.shape, resolver, otherResolver) ||
                item1.hasShadow?.evaluate(resolver) != item2.hasShadow?.evaluate(otherResolver) ||
                item1.isEnabled.evaluate(resolver) != item2.isEnabled.evaluate(otherResolver)
            ) {
                return false
            }
        }
        return true
    }

    override fun hash(): Int {
        val cached = cachedHash
        if (cached != null) {
            return cached
        }
        // The hash is the sum of the class, expression, stateId and every item hash. Because it is
        // a sum, item order does not affect it: items hashing 3 and 5 add 8 either way.
        var result =
            DivStateChange::class.hashCode() + expression.hashCode() + stateId.hashCode()
        items.forEach { result += it.hash() }
        cachedHash = result
        return result
    }

    override fun writeToJSON(): JSONObject {
        return getBuiltInParserComponent().d2.value.serialize(getBuiltInParsingContext(), this)
    }
}
