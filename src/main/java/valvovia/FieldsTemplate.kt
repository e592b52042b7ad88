/*
 * A DivKit JSON template holding three fields of any value type; it builds no JSON itself but
 * hands itself to a parser taken from the built-in parser component.
 */
package valvovia

import com.yandex.div.internal.template.Field
import com.yandex.div.json.JSONSerializable
import com.yandex.div.json.JsonTemplate
import com.yandex.div.json.expressions.Expression
import com.yandex.div.serialization.getBuiltInParserComponent
import com.yandex.div.serialization.getBuiltInParsingContext

import org.json.JSONObject

public class FieldsTemplate (
        public val primaryField: Field<*>,
        public val secondaryField: Field<*>,
        public val tertiaryField: Field<*>
): JSONSerializable, JsonTemplate<Any> {

    /**
     * The lookup result is cast to FieldsTemplateParser, so any other type there throws
     * ClassCastException.
     */
    override fun writeToJSON(): JSONObject =
        (getBuiltInParserComponent().Q4.value as FieldsTemplateParser).serialize(getBuiltInParsingContext(), this)

    public companion object {
        private val DEFAULT_VALUE: Expression<Long> = Expression.constant(0L)

    }

}
