/*
 * Holds the six expression-valued settings of a scale-and-fade transition: duration, interpolator,
 * pivot X and Y, alpha and start delay. hash() combines the class and each field's hashCode into
 * one Int and caches it in cachedHash. writeToJSON() hands the whole object to a shared JSON
 * serializer with the built-in parsing context.
 */
package valvovia

import com.yandex.div.data.Hashable
import com.yandex.div.json.JSONSerializable
import com.yandex.div.json.expressions.Expression
import com.yandex.div.serialization.builtInParserComponent
import com.yandex.div.serialization.BuiltInParsingContext
import com.yandex.div.serialization.ParsingContext

import org.json.JSONObject

class ScaleFadeTransition(
    @JvmField val duration: Expression<Long>,
    @JvmField val interpolator: Expression<InterpolatorKind>,
    @JvmField val pivotX: Expression<Double>,
    @JvmField val pivotY: Expression<Double>,
    @JvmField val alpha: Expression<Double>,
    @JvmField val startDelay: Expression<Long>
) : JSONSerializable, Hashable {
    companion object {
        init {
            Expression.constant(200L)
            Expression.constant(InterpolatorKind.EASE_IN_OUT)
            val d = 0.5
            Expression.constant(d)
            Expression.constant(d)
            Expression.constant(0.0)
            Expression.constant(0L)
        }
    }

    // Computed once on the first hash() call
    @JvmField
    var cachedHash: Int? = null

    /**
     * The parts are simply added, so the result does not depend on the order of the steps, and Int
     * overflow wraps silently. A null cachedHash makes the next call recompute. Since every field
     * is a val, a cached value stays valid for the object's life.
     */
    override fun hash(): Int {
        val cached = cachedHash
        if (cached != null) {
            return cached
        }
        // Starts from the class's hashCode, so the result differs from a plain sum of field
        // hashes.
        var hashCode = ScaleFadeTransition::class.hashCode()
        val afterDuration = duration.hashCode() + hashCode
        val afterInterpolator = interpolator.hashCode() + afterDuration
        val afterPivotX = pivotX.hashCode() + afterInterpolator
        val afterPivotY = pivotY.hashCode() + afterPivotX
        val afterAlpha = alpha.hashCode() + afterPivotY
        hashCode = startDelay.hashCode()
        val hash = afterAlpha + hashCode
        cachedHash = hash
        return hash
    }

    override fun writeToJSON(): JSONObject {
        // The serializer is taken from the shared built-in parser component on each call rather
        // than stored in this object.
        val component: ScaleFadeTransitionJsonSerializer = builtInParserComponent.x6.value
        val builtInParsingContext: ParsingContext = BuiltInParsingContext
        return component.toJson(builtInParsingContext, this)
    }
}
