/*
 * Pairs a width expression with an optional height expression of DivSizeUnit, writes itself to
 * JSON with the built-in serializer and parsing context, and caches its hash.
 */
package valvovia

import com.yandex.div.data.Hashable
import com.yandex.div.json.JSONSerializable
import com.yandex.div.json.expressions.Expression
import com.yandex.div.serialization.ParsingContext
import com.yandex.div.serialization.builtInParserComponent
import com.yandex.div.serialization.builtInParsingContext
import com.yandex.div2.DivSizeUnit
import org.json.JSONObject

class DimensionPair(
    val width: Expression<DivSizeUnit>,
    val height: Expression<DivSizeUnit>?
) : JSONSerializable, Hashable {

    /**
     * Null until hash() first runs; afterwards it holds the value that every later call returns.
     */
    private var cachedHash: Int? = null

    override fun writeToJSON(): JSONObject {
        val serializer = builtInParserComponent.N5.value
        val context: ParsingContext = builtInParsingContext
        return serializer.serialize(context, this)
    }

    override fun hash(): Int {
        var result = cachedHash
        if (result == null) {
            // Sums the class hash, the width hash and the height hash, with a null height adding
            // 0; e.g. a class hash of 10, a width hash of 20 and a null height give 30.
            result = DimensionPair::class.hashCode() + width.hashCode() + (height?.hashCode() ?: 0)
            cachedHash = result
        }
        return result
    }

    internal companion object {
        private val UNIT_DEFAULT_VALUE: Expression<DivSizeUnit> = Expression.constant(DivSizeUnit.DP)
    }
}
