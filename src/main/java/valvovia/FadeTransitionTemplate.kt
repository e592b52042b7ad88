/*
 * Holds the three fade-transition settings (duration, interpolator, start delay) as unresolved
 * template fields. It produces JSON by passing itself to the template serializer taken from the
 * built-in parser component, together with the shared parsing context.
 */
package valvovia

import com.yandex.div.internal.template.Field
import com.yandex.div.json.JSONSerializable
import com.yandex.div.json.JsonTemplate
import com.yandex.div.json.expressions.Expression
import com.yandex.div.serialization.builtInParserComponent
import com.yandex.div.serialization.builtInParsingContext

import org.json.JSONObject

/**
 * Holds unresolved template fields. Serialization goes through its template serializer with the shared
 * built-in parsing context.
 */
class FadeTransitionTemplate(
    val duration: Field<*>,
    val interpolator: Field<*>,
    val startDelay: Field<*>
) : JSONSerializable, JsonTemplate<Any> {
    companion object {
        init {
            val expression = Expression.constant(200L)
            Expression.constant(InterpolatorKind.EASE_IN_OUT)
            val expression2 = Expression.constant(0L)
        }
    }

    /**
     * Each call fetches the serializer from the parser component again. The JSONObject returned is
     * whatever that serializer builds from this template.
     */
    override fun writeToJSON(): JSONObject {
        val value = builtInParserComponent.P1.value
        val builtInParsingContext = builtInParsingContext
        return value.serialize(builtInParsingContext, this)
    }
}
