/*
 * Holds a DivKit element's expressions, optional item lists, title and label. It computes a
 * memoized additive hash over them and serializes itself through the built-in parser component.
 */
package valvovia

import com.yandex.div.data.Hashable
import com.yandex.div.json.JSONSerializable
import com.yandex.div.json.expressions.Expression
import com.yandex.div.serialization.getBuiltInParserComponent
import com.yandex.div.serialization.getBuiltInParsingContext
import org.json.JSONObject

class DivElementData(
    val primaryExpression: Expression<*>,
    val primaryItems: List<DivItemValue>?,
    val title: String,
    val secondaryItems: List<DivItemValue>?,
    val secondaryExpression: Expression<*>?,
    val label: String?,
): JSONSerializable, Hashable {

    /**
     * Null until hash() first runs, then returned on every later call.
     */
    private var cachedHash: Int? = null

    override fun hash(): Int {
        cachedHash?.let { return it }

        // Component hashes are summed, so reordering items within a list leaves the result
        // unchanged. Null lists and null optional values add 0, so a null label contributes
        // nothing. Int overflow wraps.
        val result = DivElementData::class.hashCode() +
                primaryExpression.hashCode() +
                (primaryItems?.sumOf { it.hash() } ?: 0) +
                title.hashCode() +
                (secondaryItems?.sumOf { it.hash() } ?: 0) +
                (secondaryExpression?.hashCode() ?: 0) +
                (label?.hashCode() ?: 0)
        cachedHash = result
        return result
    }

    override fun writeToJSON(): JSONObject =
        getBuiltInParserComponent().J8.value.serialize(getBuiltInParsingContext(), this)

    companion object {
        // Exposed as a static field to Java callers.
        @JvmField
        val TEST_EXPRESSION = Expression.constant(0L)
    }
}
