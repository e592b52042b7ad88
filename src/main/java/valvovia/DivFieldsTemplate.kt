/*
 * Holds four untyped template fields and produces its JSON by passing itself, with the built-in
 * parsing context, to a DivFieldsTemplateWriter obtained from the built-in parser component.
 */
package valvovia

import com.yandex.div.internal.template.Field
import com.yandex.div.json.JSONSerializable
import com.yandex.div.json.JsonTemplate
import com.yandex.div.json.expressions.Expression
import com.yandex.div.serialization.getBuiltInParserComponent
import com.yandex.div.serialization.getBuiltInParsingContext

import org.json.JSONObject

class DivFieldsTemplate(
    firstField: Field<*>,
    secondField: Field<*>,
    thirdField: Field<*>,
    fourthField: Field<*>
) : JSONSerializable, JsonTemplate<Any> {
    val firstField: Field<*> = firstField
    val secondField: Field<*> = secondField
    val thirdField: Field<*> = thirdField
    val fourthField: Field<*> = fourthField

    override fun writeToJSON(): JSONObject {
        // The component value is cast, so a value of any other type throws ClassCastException
        // instead of serializing.
        return (getBuiltInParserComponent().y4.value as DivFieldsTemplateWriter)
            .serialize(getBuiltInParsingContext(), this)
    }

    companion object {
        init {
            Expression.constant(false)
        }
    }
}
