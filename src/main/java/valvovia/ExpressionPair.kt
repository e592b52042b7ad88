package valvovia

import com.yandex.div.data.Hashable
import com.yandex.div.json.JSONSerializable
import com.yandex.div.json.expressions.Expression
import com.yandex.div.serialization.ParsingContext
import com.yandex.div.serialization.builtInParserComponent
import com.yandex.div.serialization.builtInParsingContext
import org.json.JSONObject

/**
 * Represents a pair of expressions that can be serialized to JSON.
 *
 * @property firstValue The first expression in the pair.
 * @property secondValue The second expression in the pair.
 */
class ExpressionPair(
    val firstValue: Expression<*>,
    val secondValue: Expression<*>
) : JSONSerializable, Hashable {
    override fun writeToJSON(): JSONObject {
        // The parser is cast to ExpressionPairParser; any other type there throws
        // ClassCastException.
        val parser = builtInParserComponent.o8.value as ExpressionPairParser
        val context: ParsingContext = builtInParsingContext
        return parser.serialize(context, this)
    }

    private var cachedHash: Int? = null

    /**
     * The hash is the sum of the class hash and both expressions' hashes, cached after the first
     * call. Addition makes it order-blind, so swapping the two expressions gives the same hash.
     */
    override fun hash(): Int {
        val hash: Int = cachedHash ?: (
            ExpressionPair::class.hashCode()
                + firstValue.hashCode()
                + secondValue.hashCode()
            )
        return hash.also { cachedHash = it }
    }

    companion object {
        private val alwaysResolvable: Expression<Boolean> =
            Expression.constant(true)
    }
}
