/*
 * Template form of an animation description in which each of its six properties is a template
 * Field holding an expression. writeToJSON serializes the template by taking the animation
 * template parser from builtInParserComponent and calling it with builtInParsingContext. The
 * companion keeps constant default expressions for every property.
 */
package valvovia

import com.yandex.div.internal.template.Field
import com.yandex.div.json.JSONSerializable
import com.yandex.div.json.JsonTemplate
import com.yandex.div.json.expressions.Expression
import com.yandex.div.serialization.builtInParserComponent
import com.yandex.div.serialization.builtInParsingContext
import org.json.JSONObject

class DivAnimationTemplate(
    val duration: Field<Expression<Long>>,
    val interpolator: Field<Expression<InterpolatorKind>>,
    val pivotX: Field<Expression<Double>>,
    val pivotY: Field<Expression<Double>>,
    val alpha: Field<Expression<Double>>,
    val startDelay: Field<Expression<Long>>
) : JSONSerializable, JsonTemplate<Any> {
    override fun writeToJSON(): JSONObject {
        // The cast throws ClassCastException if this component value is not an
        // AnimationTemplateParser.
        val parser = builtInParserComponent.y6.value as AnimationTemplateParser
        return parser.serialize(
            builtInParsingContext,
            this
        )
    }

    companion object {
        /**
         * Defaults are 200 for duration, EASE_IN_OUT for the interpolator, 0.5 for each pivot, 0.0
         * for alpha and 0 for start delay.
         */
        private val DURATION_DEFAULT_VALUE = Expression.constant(200L)
        private val INTERPOLATOR_DEFAULT_VALUE =
            Expression.constant(InterpolatorKind.EASE_IN_OUT)
        private val PIVOT_X_DEFAULT_VALUE = Expression.constant(0.5)
        private val PIVOT_Y_DEFAULT_VALUE = Expression.constant(0.5)
        private val ALPHA_DEFAULT_VALUE = Expression.constant(0.0)
        private val START_DELAY_DEFAULT_VALUE = Expression.constant(0L)
    }
}
