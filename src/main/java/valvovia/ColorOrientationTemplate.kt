/*
 * Template for a color and orientation pair that turns itself back into JSON. writeToJSON writes
 * each field as an expression, converting colors with COLOR_INT_TO_STRING and orientations with
 * Orientation3.TO_STRING.
 */
package valvovia

import com.yandex.div.internal.parser.COLOR_INT_TO_STRING
import com.yandex.div.internal.parser.JsonFieldParser
import com.yandex.div.internal.template.Field
import com.yandex.div.json.JSONSerializable
import com.yandex.div.json.JsonTemplate
import com.yandex.div.json.expressions.Expression
import com.yandex.div.serialization.builtInParserComponent
import com.yandex.div.serialization.builtInParsingContext
import org.json.JSONObject

class ColorOrientationTemplate(
    @JvmField val colorField: Field<Expression<Int>?>,
    @JvmField val orientationField: Field<Expression<Orientation3>?>
) : JSONSerializable, JsonTemplate<DivOrientedColor> {

    override fun writeToJSON(): JSONObject {
        // Makes sure the template parser is created before writing
        builtInParserComponent.K6.value
        // The same built-in context is used for both field writes below.
        val context = builtInParsingContext
        return JSONObject().apply {
            // Colors are held as Int expressions and become strings only when written.
            JsonFieldParser.writeExpressionField(context, this, "color", colorField, COLOR_INT_TO_STRING)
            JsonFieldParser.writeExpressionField(context, this, "orientation", orientationField, Orientation3.TO_STRING)
        }
    }

    companion object {
        private val DEFAULT_COLOR = Expression.constant(335544320) // #14000000
        private val DEFAULT_ORIENTATION: Expression<Orientation3> =
            Expression.Companion.constant(Orientation3.HORIZONTAL)
    }
}
