/*
 * Holds two template fields, each carrying a Long expression, and produces its JSON by passing
 * itself, with the built-in parsing context, to the serialize call of a serializer obtained from
 * the built-in parser component.
 */
package valvovia

import com.yandex.div.internal.template.Field
import com.yandex.div.json.JSONSerializable
import com.yandex.div.json.JsonTemplate
import com.yandex.div.json.expressions.Expression
import com.yandex.div.serialization.builtInParserComponent
import com.yandex.div.serialization.builtInParsingContext

import org.json.JSONObject

class ExpressionPairTemplate(
    val first: Field<Expression<Long>>,
    val second: Field<Expression<Long>>,
) : JSONSerializable, JsonTemplate<SizeTemplate> {

    override fun writeToJSON(): JSONObject {
        return builtInParserComponent.x7.value.serialize(builtInParsingContext, this)
    }

    private companion object {
        private val ANIMATION_SPEC = AnimationSpec.DEFAULT
        private val first_DEFAULT = Expression.constant(5L)
        private val second_DEFAULT = Expression.constant(10L)
    }
}
