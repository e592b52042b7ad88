/*
 * A gradient stop that DivKit can hash and serialize. Its JSON form comes from the built-in parser
 * component, not from code here.
 */
package valvovia

import com.yandex.div.data.Hashable
import com.yandex.div.json.JSONSerializable
import com.yandex.div.json.expressions.Expression
import com.yandex.div.serialization.builtInParserComponent
import com.yandex.div.serialization.builtInParsingContext
import org.json.JSONObject

/** One stop of a linear gradient (PayturePathFilter's points): its "color" and its "position" (0 to 1). */
class PathPoint(
    @JvmField val color: Expression<Int>,
    @JvmField val position: Expression<Double>,
) : JSONSerializable, Hashable {
    /**
     * Null until hash first runs. Both fields are vals, so the cached value stays valid afterward.
     */
    private var cachedHash: Int? = null

    override fun hash(): Int = cachedHash
        ?: (PathPoint::class.hashCode() + color.hashCode() + position.hashCode()).also { cachedHash = it }

    /**
     * Uses the shared built-in parsing context, so callers pass no context of their own.
     */
    override fun writeToJSON(): JSONObject =
        builtInParserComponent.pathPointJsonEntityParser.value.serialize(builtInParsingContext, this)
}
