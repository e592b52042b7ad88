package valvovia

import com.yandex.div.data.Hashable
import com.yandex.div.json.JSONSerializable
import com.yandex.div.json.expressions.Expression
import com.yandex.div.serialization.getBuiltInParserComponent
import com.yandex.div.serialization.getBuiltInParsingContext
import org.json.JSONObject

/**
 * Expression fields hash through hashCode, while distance uses its own hash().
 */
class SlideTransition(
    @JvmField val distance: SlideDistance?,
    @JvmField val duration: Expression<Long>,
    @JvmField val edge: Expression<SlideEdge>,
    @JvmField val interpolator: Expression<AnimationInterpolator>,
    @JvmField val startDelay: Expression<Long>
) : JSONSerializable, Hashable {

    @JvmField
    var cachedHash: Int? = null

    override fun hash(): Int {
        // The first result is cached and returned thereafter, so it reflects the fields at that
        // moment.
        cachedHash?.let { return it }
        // Terms are summed, so their order does not matter; a null distance adds 0.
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
     * Output comes from the built-in serializer for this type.
     */
    override fun writeToJSON(): JSONObject =
        getBuiltInParserComponent().b7.value.serialize(getBuiltInParsingContext(), this)

    companion object {
        // Default values
        private val DURATION_DEFAULT = Expression.constant(200L)
        private val EDGE_DEFAULT = Expression.constant(SlideEdge.BOTTOM)
        private val INTERPOLATOR_DEFAULT = Expression.constant(AnimationInterpolator.EASE_IN_OUT)
        private val START_DELAY_DEFAULT = Expression.constant(0L)
    }
}
