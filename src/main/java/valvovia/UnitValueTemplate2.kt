/*
 * Template holding unit and value fields, which writeToJSON turns into a JSON object with the keys
 * unit and value.
 */
package valvovia

import com.yandex.div.internal.parser.JsonFieldParser
import com.yandex.div.internal.template.Field
import com.yandex.div.json.JSONSerializable
import com.yandex.div.json.JsonTemplate
import com.yandex.div.json.expressions.Expression
import com.yandex.div.serialization.getBuiltInParserComponent
import com.yandex.div.serialization.getBuiltInParsingContext
import com.yandex.div2.DivSizeUnit
import org.json.JSONObject

class UnitValueTemplate2(
    @JvmField
    val unit: Field<Expression<DivSizeUnit>>,
    @JvmField
    val value: Field<Expression<Double>>
) : JSONSerializable, JsonTemplate<UnitValue2> {

    /**
     * Builds a fresh JSONObject on each call; the unit and value keys are written in that order
     * using the built-in parsing context.
     */
    override fun writeToJSON(): JSONObject {
        // Resolves the lazily created template parser; only its initialisation is needed here.
        getBuiltInParserComponent().W6.value as UnitValueSerializer
        val builtInParsingContext = getBuiltInParsingContext()
        val jSONObject = JSONObject()
        // unit is written through DivSizeUnit.TO_STRING; value below needs no converter.
        JsonFieldParser.writeExpressionField(builtInParsingContext, jSONObject, "unit", this.unit, DivSizeUnit.TO_STRING)
        JsonFieldParser.writeExpressionField(builtInParsingContext, jSONObject, "value", this.value)
        return jSONObject
    }

    companion object {
        /**
         * Runs once, when the companion object is first initialised, and creates a constant DP
         * expression.
         */
        init {
            Expression.constant(DivSizeUnit.DP)
        }
    }
}
