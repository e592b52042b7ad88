/*
 * Holds four template fields for a name, a value, a type and an enabled flag. It produces its JSON
 * by handing itself, with the built-in parsing context, to a serializer taken from the built-in
 * parser component.
 */
package valvovia

import com.yandex.div.internal.template.Field
import com.yandex.div.json.JSONSerializable
import com.yandex.div.json.JsonTemplate
import com.yandex.div.json.expressions.Expression
import com.yandex.div.serialization.builtInParserComponent
import com.yandex.div.serialization.builtInParsingContext

class ExpressionFieldsTemplate2(
    val nameField: Field<*>,
    val valueField: Field<*>,
    val typeField: Field<*>,
    val enabledField: Field<*>
) : JSONSerializable, JsonTemplate<Any> {
    override fun writeToJSON() =
        builtInParserComponent.r3.value.serialize(builtInParsingContext, this)

    companion object {
        private val enabled__default_value: Expression<Boolean> =
            Expression.constant(false)
    }

}
