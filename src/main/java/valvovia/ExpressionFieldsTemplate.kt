/*
 * Holds five Long expression fields as template Field wrappers. JSON output is built by looking up
 * the built-in parser component's v6 value and casting it to ExpressionFieldsTemplateSerializer.
 * That serializer receives the built-in parsing context together with this template.
 */
package valvovia

import com.yandex.div.internal.template.Field
import com.yandex.div.json.JSONSerializable
import com.yandex.div.json.JsonTemplate
import com.yandex.div.json.expressions.Expression
import com.yandex.div.serialization.getBuiltInParserComponent
import com.yandex.div.serialization.getBuiltInParsingContext

import org.json.JSONObject

class ExpressionFieldsTemplate(
    @JvmField public val primary: Field<Expression<Long>>,
    @JvmField public val secondary: Field<Expression<Long>>,
    @JvmField public val tertiary: Field<Expression<Long>>,
    @JvmField public val quaternary: Field<Expression<Long>>,
    @JvmField public val quinary: Field<Expression<Long>>,
) : JSONSerializable, JsonTemplate<Any> {

    override fun writeToJSON(): JSONObject {
        // The cast throws a ClassCastException if v6 holds any other serializer type.
        return (getBuiltInParserComponent().v6.value as ExpressionFieldsTemplateSerializer)
            .serialize(getBuiltInParsingContext(), this)
    }

    private companion object {
        /**
         * Constant expressions of 5, 10 and 10, kept private to this class.
         */
        private val PRIMARY_DEFAULT_VALUE = Expression.constant(5L)
        private val SECONDARY_DEFAULT_VALUE = Expression.constant(10L)
        private val TERTIARY_DEFAULT_VALUE = Expression.constant(10L)
    }
}
