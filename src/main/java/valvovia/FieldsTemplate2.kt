/*
 * Carries four template fields, two typed as expressions of a double and a long and two untyped.
 * It turns them into a JSONObject by handing itself and the built-in parsing context to a writer
 * fetched from the library's built-in parser component.
 */
package valvovia

import com.yandex.div.internal.template.Field
import com.yandex.div.json.JSONSerializable
import com.yandex.div.json.JsonTemplate
import com.yandex.div.json.expressions.Expression
import com.yandex.div.serialization.getBuiltInParserComponent
import com.yandex.div.serialization.getBuiltInParsingContext

import org.json.JSONObject

public class FieldsTemplate2(
    @kotlin.jvm.JvmField public val opacityField: Field<Expression<Double>>,
    @kotlin.jvm.JvmField public val durationField: Field<Expression<Long>>,
    @kotlin.jvm.JvmField public val offsetField: Field<*>,
    @kotlin.jvm.JvmField public val radiusField: Field<*>
) : JSONSerializable, JsonTemplate<FieldsTemplate2> {
    companion object {
        private val OPACITY_DEFAULT_VALUE: Expression<Double> = Expression.constant(0.19)

        private val DURATION_DEFAULT_VALUE: Expression<Long> = Expression.constant(2L)

        private val OFFSET_DEFAULT_VALUE: Expression<Int> = Expression.constant(0)
    }

    override fun writeToJSON(): JSONObject {
        val componentHolder = getBuiltInParserComponent()
        // The cast throws ClassCastException if the component's value is not a
        // FieldsTemplateWriter.
        val serializer = componentHolder.N6.value as FieldsTemplateWriter
        return serializer.serialize(getBuiltInParsingContext(), this)
    }
}
