/*
 * Holds a transition's duration, interpolator and start delay as expressions. It serializes itself
 * through the built-in DivKit parser and caches its hash. The companion init builds the constants
 * 200, EASE_IN_OUT and 0 and discards them.
 */
package valvovia

import com.yandex.div.data.Hashable
import com.yandex.div.json.JSONSerializable
import com.yandex.div.json.expressions.Expression
import com.yandex.div.serialization.ParsingContext
import com.yandex.div.serialization.getBuiltInParserComponent
import com.yandex.div.serialization.getBuiltInParsingContext
import org.json.JSONObject

class TransitionTemplate2(
    val duration: Expression<Long>,
    val interpolator: Expression<InterpolatorKind>,
    val startDelay: Expression<Long>,
) : JSONSerializable, Hashable {

    companion object {
        init {
            Expression.constant(200L)
            Expression.constant(InterpolatorKind.EASE_IN_OUT)
            Expression.constant(0L)
        }
    }

    var cachedHash: Int? = null

    /**
     * The hash is the class hash plus the three expression hashes, computed on the first call and
     * returned from cachedHash afterwards.
     */
    override fun hash(): Int {
        cachedHash?.let { return it }
        val res = TransitionTemplate2::class.hashCode() +
                duration.hashCode() + interpolator.hashCode() + startDelay.hashCode()
        cachedHash = res
        return res
    }

    override fun writeToJSON(): JSONObject {
        // Serialization is delegated to the parser taken from the built-in component. The cast
        // fails if that parser is not a TransitionJsonParser.
        val value = getBuiltInParserComponent().O1.value as TransitionJsonParser
        val builtInParsingContext: ParsingContext = getBuiltInParsingContext()
        return value.serialize(builtInParsingContext, this)
    }
}
