/*
 * Holds an animation's settings as parser expressions, item lists and plain values, and offers two
 * outputs: a hash that is computed on first request and then reused, and a JSON object made by a
 * serializer taken from the built-in parser component.
 */
package valvovia

import com.yandex.div.data.Hashable
import com.yandex.div.json.JSONSerializable
import com.yandex.div.json.expressions.Expression
import com.yandex.div.serialization.builtInParserComponent
import com.yandex.div.serialization.builtInParsingContext

import org.json.JSONObject

class AnimationTemplate(
    override val items: List<DivItemValue>?,
    override val startDelay: Expression<Long>,
    override val duration: Expression<Long>,
    override val endItems: List<DivItemValue>?,
    val easing: Expression<InterpolatorKind>,
    override val id: String,
    override val repeatCount: Expression<Long>,
    override val interpolator: AnimationDirection,
    override val amount: Expression<Double>,
    val endActions: Expression<Long>?,
    val name: String
) : JSONSerializable, Hashable, AnimationBase {

    /**
     * Null until hash() first runs; afterwards it holds the result that every later call returns.
     */
    private var cachedHash: Int? = null

    override fun hash(): Int {
        val modelHash = cachedHash
        if (modelHash != null) {
            return modelHash
        }
        // Starts from the class's own hash and adds each field's hash. Int addition wraps on
        // overflow, and summing item hashes means two lists with the same items in another order
        // give the same total.
        var result = AnimationTemplate::class.hashCode()
        result += items?.sumOf { it.hash() } ?: 0
        result += startDelay.hashCode()
        result += duration.hashCode()
        result += endItems?.sumOf { it.hash() } ?: 0
        result += easing.hashCode()
        result += id.hashCode()
        result += repeatCount.hashCode()
        result += interpolator.hashCode()
        result += amount.hashCode()
        result += endActions?.hashCode() ?: 0
        result += name.hashCode()
        cachedHash = result
        return result
    }

    override fun writeToJSON(): JSONObject =
        (builtInParserComponent.e5.value as AnimationTemplateSerializer)
            .serialize(builtInParsingContext, this)

    companion object {
        init {
            Expression.constant(DirectionMode.NORMAL)
            Expression.constant(InterpolatorKind.LINEAR)
            Expression.constant(1L)
            Expression.constant(0L)
        }
    }
}
