package valvovia

import com.yandex.div.json.expressions.Expression

/**
 * The transition an EaseTransitionTemplate describes once resolved: its interpolator, alpha,
 * scale, rotation and start delay.
 */
class EaseTransition(
    @JvmField val interpolator: Expression<InterpolatorKind>,
    @JvmField val alpha: Expression<Double>,
    @JvmField val scale: Expression<Double>,
    @JvmField val rotation: Expression<Double>,
    @JvmField val startDelay: Expression<Double>,
)
