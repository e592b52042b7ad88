/*
 * Template for an ease transition described by five expression-valued fields: interpolator, alpha,
 * scale, rotation and start delay, each wrapped in a Field. It is both JSONSerializable and a
 * JsonTemplate for EaseTransition, and its JSON output is not written by hand but delegated to the
 * library's built-in parser component.
 */
package valvovia

import com.yandex.div.internal.template.Field
import com.yandex.div.json.JSONSerializable
import com.yandex.div.json.JsonTemplate
import com.yandex.div.json.expressions.Expression
import com.yandex.div.serialization.getBuiltInParserComponent
import com.yandex.div.serialization.getBuiltInParsingContext
import org.json.JSONObject

class EaseTransitionTemplate(
    val interpolator: Field<Expression<InterpolatorKind>>,
    val alpha: Field<Expression<Double>>,
    val scale: Field<Expression<Double>>,
    val rotation: Field<Expression<Double>>,
    val startDelay: Field<Expression<Double>>,
) : JSONSerializable, JsonTemplate<EaseTransition> {

    /**
     * Constant expressions, one per field: the interpolator constant is EASE_IN_OUT and the four
     * numeric ones all hold 1.0.
     */
    companion object {

        private val INTERPOLATOR_DEFAULT_VALUE = Expression.constant(InterpolatorKind.EASE_IN_OUT)

        private val ALPHA_DEFAULT_VALUE = Expression.constant(1.0)

        private val SCALE_DEFAULT_VALUE = Expression.constant(1.0)

        private val ROTATION_DEFAULT_VALUE = Expression.constant(1.0)

        private val START_DELAY_DEFAULT_VALUE = Expression.constant(1.0)
    }

    override fun writeToJSON(): JSONObject {
        val components = getBuiltInParserComponent()
        val serializer = components.r5.value
        val builtInParsingContext = getBuiltInParsingContext()
        return serializer.b(builtInParsingContext, this)
    }
}
