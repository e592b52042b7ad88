package valvovia

import com.yandex.div.json.expressions.Expression

/**
 * A fade transition as FadeTransitionParser reads and writes it: "alpha", "duration",
 * "interpolator" and "start_delay", in that order. FadeTransition, the name the parser used, is the
 * built androidx fade (a Visibility transition), so the entity has its own name.
 */
class FadeTransitionEntity(
    @JvmField val alpha: Expression<Double>,
    @JvmField val duration: Expression<Long>,
    @JvmField val interpolator: Expression<InterpolatorKind>,
    @JvmField val startDelay: Expression<Long>,
)
