/*
 * A template holding an "is_enabled" boolean expression field. writeToJSON uses the serializer
 * held in builtInParserComponent's lazy k8 value, together with the built-in parsing context.
 */
package valvovia

import com.yandex.div.internal.template.Field
import com.yandex.div.json.JSONSerializable
import com.yandex.div.json.JsonTemplate
import com.yandex.div.json.expressions.Expression
import com.yandex.div.serialization.builtInParserComponent
import com.yandex.div.serialization.builtInParsingContext
import org.json.JSONObject

internal class EnabledTemplate(@JvmField val isEnabled: Field<Expression<Boolean>>) :
    JSONSerializable, JsonTemplate<IsEnabledExpression> {

    override fun writeToJSON(): JSONObject {
        // The cast throws ClassCastException if the lazy value is not an
        // EnabledTemplateSerializer.
        val serializer = builtInParserComponent.k8.value as EnabledTemplateSerializer
        val context = builtInParsingContext
        // writes the "is_enabled" expression field
        return serializer.serialize(context, this)
    }

    internal companion object {
        /**
         * The enabled flag falls back to a constant true.
         */
        val IS_ENABLED_DEFAULT_VALUE = Expression.constant(true)
    }
}
