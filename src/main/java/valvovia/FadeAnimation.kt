/*
 * Holds the parameters of a fade animation: alpha, start delay, duration and interpolator as
 * expressions, plus an AnimationSpec. hash adds the class hash to the members' hashes and caches
 * the sum after the first call, and writeToJSON serializes through the l8 entry of
 * builtInParserComponent.
 */
package valvovia

import com.yandex.div.data.Hashable
import com.yandex.div.json.JSONSerializable
import com.yandex.div.json.expressions.Expression
import com.yandex.div.serialization.builtInParserComponent
import com.yandex.div.serialization.builtInParsingContext

import org.json.JSONObject

class FadeAnimation(
    @JvmField val alpha: Expression<Double>,
    @JvmField val startDelay: Expression<Long>,
    @JvmField val duration: Expression<Long>,
    @JvmField val interpolator: Expression<InterpolatorKind>,
    @JvmField val spec: AnimationSpec
) : JSONSerializable, Hashable {

    override fun hash(): Int =
        cachedHash ?: (FadeAnimation::class.hashCode() + alpha.hashCode() + startDelay.hashCode() + duration.hashCode() + interpolator.hashCode() + spec.hash()).also { cachedHash = it }

    private var cachedHash: Int? = null
    override fun writeToJSON(): JSONObject = builtInParserComponent.l8.value.serialize(builtInParsingContext, this)

    companion object {
        // Runs once, at companion initialisation; the values it builds are discarded.
        init {
            Expression.constant(0.8)
            Expression.constant(false)
            Expression.constant(true)
            AnimationSpec.DEFAULT
            Expression.constant(1L)
        }
    }
}
