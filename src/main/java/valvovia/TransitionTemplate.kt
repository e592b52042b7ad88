/*
 * Holds six expression-valued transition properties, writes itself to JSON through the built-in
 * div parser component, and computes its hash once, caching it for later calls.
 */
package valvovia

import com.yandex.div.data.Hashable
import com.yandex.div.json.JSONSerializable
import com.yandex.div.json.expressions.Expression
import com.yandex.div.serialization.builtInParserComponent
import com.yandex.div.serialization.builtInParsingContext
import org.json.JSONObject

public class TransitionTemplate(
    @JvmField public val interpolator: Expression<InterpolatorKind>,
    @JvmField public val startAlpha: Expression<Double>,
    @JvmField public val endAlpha: Expression<Double>,
    @JvmField public val scale: Expression<Double>,
    @JvmField public val duration: Expression<Double>,
    @JvmField public val enabled: Expression<Boolean>
) : JSONSerializable, Hashable {

    @JvmField
    public var cachedHash: Int? = null

    override fun hash(): Int {
        cachedHash?.let { return it }

        // The hash sums the class hash and each field's hashCode, wrapping on Int overflow, so
        // swapping the values of two fields gives the same hash.
        val hash = TransitionTemplate::class.hashCode() +
            interpolator.hashCode() +
            startAlpha.hashCode() +
            endAlpha.hashCode() +
            scale.hashCode() +
            duration.hashCode() +
            enabled.hashCode()

        cachedHash = hash

        return hash
    }

    override fun writeToJSON(): JSONObject {
        return builtInParserComponent.divTransitionTemplateJsonEntityParser.value.serialize(builtInParsingContext, this)
    }

    /**
     * Constant defaults: an EASE_IN_OUT interpolator, 1.0 for both alphas, scale and duration, and
     * false for enabled.
     */
    public companion object {
        private val interpolatorDefaultValue = Expression.constant(InterpolatorKind.EASE_IN_OUT)
        private val startAlphaDefaultValue = Expression.constant(1.0)
        private val endAlphaDefaultValue = Expression.constant(1.0)
        private val scaleDefaultValue = Expression.constant(1.0)
        private val durationDefaultValue = Expression.constant(1.0)
        private val enabledDefaultValue = Expression.constant(false)
    }
}
