/*
 * Holds six template fields, each a Field wrapping an Expression: an easing kind, start and end
 * values, two pivot coordinates and an enabled flag. writeToJSON turns the template into a
 * JSONObject by passing itself and builtInParsingContext to serialize on the value of
 * builtInParserComponent.o5.
 */
package valvovia

import com.yandex.div.internal.template.Field
import com.yandex.div.json.JSONSerializable
import com.yandex.div.json.JsonTemplate
import com.yandex.div.json.expressions.Expression
import com.yandex.div.serialization.builtInParserComponent
import com.yandex.div.serialization.builtInParsingContext
import org.json.JSONObject

internal class FeatureTemplate(
    val easing: Field<Expression<InterpolatorKind>>,
    val startValue: Field<Expression<Double>>,
    val endValue: Field<Expression<Double>>,
    val pivotX: Field<Expression<Double>>,
    val pivotY: Field<Expression<Double>>,
    val enabledFlag: Field<Expression<Boolean>>,
) : JSONSerializable, JsonTemplate<Any> {

    override fun writeToJSON(): JSONObject =
        builtInParserComponent.o5.value.serialize(builtInParsingContext, this)

    /**
     * The private fallback constants are EASE_IN_OUT for easing, 1.0 for each of the four numbers
     * and false for the flag.
     */
    companion object {
        private val DEFAULT_EASING_VALUE: Expression<InterpolatorKind> =
            Expression.constant(InterpolatorKind.EASE_IN_OUT)
        private val DEFAULT_startValue: Expression<Double> = Expression.constant(1.0)
        private val DEFAULT_endValue: Expression<Double> = Expression.constant(1.0)
        private val DEFAULT_pivotX: Expression<Double> = Expression.constant(1.0)
        private val DEFAULT_pivotY: Expression<Double> = Expression.constant(1.0)
        private val DEFAULT_enabledFlag: Expression<Boolean> = Expression.constant(false)
    }
}
