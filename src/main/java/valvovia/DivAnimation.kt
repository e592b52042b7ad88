package valvovia

import com.yandex.div.json.expressions.Expression

/**
 * A DivKit element's animation (an element's "action_animation": its defaults in DivDefaults2 and
 * ShowcaseDefaults fade from 1.0 to 0.6 in 100 ms). The fields the callers don't pass take
 * AnimationDefaults2's defaults: spring interpolation, endless repeat, no start delay.
 */
class DivAnimation(
    @JvmField val duration: Expression<Long>,
    @JvmField val endValue: Expression<Double>?,
    @JvmField val name: Expression<TransitionKind>,
    @JvmField val startValue: Expression<Double>?,
    @JvmField val interpolator: Expression<InterpolatorKind> = AnimationDefaults2.DEFAULT_EASING,
    @JvmField val items: List<DivAnimation>? = null,
    @JvmField val repeat: RepeatCount = AnimationDefaults2.DEFAULT_TRANSFORM,
    @JvmField val startDelay: Expression<Long> = AnimationDefaults2.DEFAULT_START_DELAY,
)
