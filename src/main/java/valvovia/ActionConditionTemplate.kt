/*
 * Keeps the unresolved name, value and trigger mode of an action condition as template fields of
 * expressions, resolving to ActionCondition. The init block only copies the constructor arguments
 * into read-only properties, and writing JSON is handed off to a serializer.
 */
package valvovia

import com.yandex.div.internal.template.Field
import com.yandex.div.json.JSONSerializable
import com.yandex.div.json.JsonTemplate
import com.yandex.div.json.expressions.Expression
import com.yandex.div.serialization.getBuiltInParserComponent
import com.yandex.div.serialization.getBuiltInParsingContext

import org.json.JSONObject

class ActionConditionTemplate(
    nameField: Field<Expression<String>>,
    valueField: Field<Expression<String>>,
    typeField: Field<Expression<TriggerMode>>,
) : JSONSerializable, JsonTemplate<ActionCondition> {
    val nameField: Field<Expression<String>>
    val valueField: Field<Expression<String>>
    val typeField: Field<Expression<TriggerMode>>

    init {
        this.nameField = nameField
        this.valueField = valueField
        this.typeField = typeField
    }

    /**
     * Hands off to the ConditionTemplateSerializer held by the built-in parser component, passing
     * the built-in parsing context and this template.
     */
    override fun writeToJSON(): JSONObject {
        return (getBuiltInParserComponent().c9.value as ConditionTemplateSerializer).toJson(
          getBuiltInParsingContext(),
          this)
    }

    companion object {
        private val TYPE_DEFAULT_VALUE: Expression<TriggerMode> = Expression.constant(TriggerMode.ON_CONDITION)
    }
}
