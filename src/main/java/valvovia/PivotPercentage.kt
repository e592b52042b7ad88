/*
 * Holds a pivot as two Pivot axes plus an optional Double expression, and supports comparing two
 * instances under separate expression resolvers, hashing with a cached result, and writing itself
 * to JSON through the built-in parser component.
 */
package valvovia

import com.yandex.div.data.Hashable
import com.yandex.div.json.JSONSerializable
import com.yandex.div.json.expressions.Expression
import com.yandex.div.json.expressions.ExpressionResolver
import com.yandex.div.serialization.builtInParserComponent
import com.yandex.div.serialization.builtInParsingContext
import org.json.JSONObject

class PivotPercentage(
    @JvmField
    val pivotX: Pivot,
    @JvmField
    val pivotY: Pivot,
    @JvmField
    val value: Expression<Double>?
) : JSONSerializable, Hashable {
    /**
     * Pivots are compared through their own matches using both resolvers. The value is compared
     * only after evaluation, so two absent values count as equal, while one absent and one present
     * do not.
     */
    fun isEquivalentTo(other: PivotPercentage?, resolverA: ExpressionResolver, resolverB: ExpressionResolver): Boolean {
        if (other == null) {
            return false
        }
        if (!pivotX.matches(other.pivotX, resolverA, resolverB)) return false
        if (!pivotY.matches(other.pivotY, resolverA, resolverB)) return false
        return value?.evaluate(resolverA) == other.value?.evaluate(resolverB)
    }

    @JvmField
    var cachedHash: Int? = null

    /**
     * Once cachedHash is set it is returned as is. Otherwise the sum starts from the class hash
     * and adds each part, with an absent value adding 0.
     */
    override fun hash(): Int {
        cachedHash?.let { return it }
        var result = PivotPercentage::class.hashCode()
        result += pivotX.hash()
        result += pivotY.hash()
        result += value?.hashCode() ?: 0
        cachedHash = result
        return result
    }

    override fun writeToJSON(): JSONObject = builtInParserComponent.Y8.value.serialize(builtInParsingContext, this)

    companion object {
        init {
            // значения по умолчанию создаются при загрузке класса, но не сохраняются
            Expression.constant(50.0)
            Expression.constant(50.0)
        }
    }
}
