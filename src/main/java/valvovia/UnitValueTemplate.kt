/*
 * Template for a unit-and-value pair in DivKit JSON; writeToJSON puts the unit expression under
 * "unit", converted to text with DivSizeUnit.TO_STRING, and the numeric expression under "value".
 */
package valvovia

import com.yandex.div.internal.parser.JsonFieldParser
import com.yandex.div.internal.template.Field
import com.yandex.div.json.JSONSerializable
import com.yandex.div.json.JsonTemplate
import com.yandex.div.json.expressions.Expression
import com.yandex.div.serialization.builtInParserComponent
import com.yandex.div.serialization.builtInParsingContext
import com.yandex.div2.DivSizeUnit

import org.json.JSONObject

class UnitValueTemplate(
    @JvmField val unitField: Field<Expression<DivSizeUnit>>,
    @JvmField val valueField: Field<Expression<Double>>
) : JSONSerializable, JsonTemplate<UnitValue2> {

    override fun writeToJSON(): JSONObject {
        // resolves the lazily created template parser
        builtInParserComponent.N2.value
        val context = builtInParsingContext
        return JSONObject().apply {
            JsonFieldParser.writeExpressionField(context, this, "unit", unitField, DivSizeUnit.TO_STRING)
            JsonFieldParser.writeExpressionField(context, this, "value", valueField)
        }
    }

    companion object {
        /**
         * A constant DP expression; nothing in this class applies it by itself.
         */
        val DEFAULT_UNIT: Expression<DivSizeUnit> =
            Expression.constant(DivSizeUnit.DP)
    }
}
