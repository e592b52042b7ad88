/*
 * Holds a slide transition's distance, duration, edge, interpolator and start delay, computes its
 * hash once, and serialises itself through the built-in parser component. The companion supplies
 * constant defaults, type helpers tied to a default enum value, and validators that accept only
 * non-negative milliseconds.
 */
package valvovia

import com.yandex.div.data.Hashable
import com.yandex.div.internal.parser.TypeHelper
import com.yandex.div.internal.parser.ValueValidator
import com.yandex.div.json.JSONSerializable
import com.yandex.div.json.expressions.Expression
import com.yandex.div.serialization.getBuiltInParserComponent
import com.yandex.div.serialization.getBuiltInParsingContext
import org.json.JSONObject

class SlideTransition(
    @JvmField val distance: UnitValue2?,
    @JvmField val duration: Expression<Long>,
    @JvmField val edge: Expression<SlideEdge>,
    @JvmField val interpolator: Expression<InterpolatorKind>,
    @JvmField val startDelay: Expression<Long>
) : JSONSerializable, Hashable {

    /**
     * The first hash() call sets this value and every later call returns it; nothing in this class
     * clears it.
     */
    @JvmField
    var cachedHash: Int? = null

    override fun hash(): Int {
        cachedHash?.let { return it }
        // The class hash and the hash of each field are added together, and a null distance
        // contributes 0.
        val hash = SlideTransition::class.hashCode() +
            (distance?.hash() ?: 0) +
            duration.hashCode() +
            edge.hashCode() +
            interpolator.hashCode() +
            startDelay.hashCode()
        cachedHash = hash
        return hash
    }

    /**
     * The component's b7 value is cast to SlideTransitionParser, so any other type stored there
     * throws ClassCastException.
     */
    override fun writeToJSON(): JSONObject =
        (getBuiltInParserComponent().b7.value as SlideTransitionParser).b(getBuiltInParsingContext(), this)

    companion object {
        // Default values
        @JvmField val DURATION_DEFAULT: Expression<Long> = Expression.constant(200L)
        @JvmField val EDGE_DEFAULT: Expression<SlideEdge> = Expression.constant(SlideEdge.BOTTOM)
        @JvmField val INTERPOLATOR_DEFAULT: Expression<InterpolatorKind> = Expression.constant(InterpolatorKind.EASE_IN_OUT)
        @JvmField val START_DELAY_DEFAULT: Expression<Long> = Expression.constant(0L)

        // Accepts only SlideEdge instances and uses BOTTOM as its default.
        @JvmField val EDGE_TYPE_HELPER: TypeHelper<SlideEdge> = TypeHelper.from(SlideEdge.BOTTOM) { it is SlideEdge }
        @JvmField val INTERPOLATOR_TYPE_HELPER: TypeHelper<InterpolatorKind> =
            TypeHelper.from(InterpolatorKind.EASE_IN_OUT) { it is InterpolatorKind }

        /** Durations and delays are milliseconds, never negative. */
        @JvmField val DURATION_VALIDATOR: ValueValidator<Long> = ValueValidator { it >= 0L }
        // A zero delay passes, while -1 is rejected.
        @JvmField val START_DELAY_VALIDATOR: ValueValidator<Long> = ValueValidator { it >= 0L }
    }
}
