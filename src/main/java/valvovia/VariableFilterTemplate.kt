/*
 * Template for a variable filter with two expression fields and one plain string field.
 * writeToJSON writes them with the built-in parsing context under the keys allow_empty, label_id
 * and variable.
 */
package valvovia

import com.yandex.div.internal.parser.JsonFieldParser
import com.yandex.div.internal.template.Field
import com.yandex.div.json.JSONSerializable
import com.yandex.div.json.JsonTemplate
import com.yandex.div.json.expressions.Expression
import com.yandex.div.serialization.builtInParserComponent
import com.yandex.div.serialization.builtInParsingContext
import org.json.JSONObject

class VariableFilterTemplate(
    @JvmField val allowEmpty: Field<Expression<Boolean>>,
    @JvmField val labelId: Field<Expression<String>>,
    @JvmField val variable: Field<String>,
) : JSONSerializable, JsonTemplate<Any> {

    override fun writeToJSON(): JSONObject {
        // Initializes the lazily created template parser before writing.
        builtInParserComponent.inputValidatorBaseJsonTemplateParser.value
        // The same shared context serves all three writes, so the fields are encoded consistently.
        val context = builtInParsingContext
        val json = JSONObject()
        JsonFieldParser.writeExpressionField(context, json, "allow_empty", allowEmpty)
        JsonFieldParser.writeExpressionField(context, json, "label_id", labelId)
        JsonFieldParser.writeField(context, json, "variable", variable)
        return json
    }

    companion object {
        init {
            // Runs once when the class loads; it builds a constant false expression and discards
            // the result.
            Expression.constant(false)
        }
    }
}
