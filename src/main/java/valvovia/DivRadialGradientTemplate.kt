/*
 * Holds five template Field values named a to e and turns itself into a JSONObject by passing
 * itself and the built-in parsing context to a serializer from the built-in parser component.
 */
package valvovia

import com.yandex.div.internal.template.Field
import com.yandex.div.json.JSONSerializable
import com.yandex.div.json.JsonTemplate
import com.yandex.div.json.expressions.Expression
import com.yandex.div.serialization.builtInParserComponent
import com.yandex.div.serialization.builtInParsingContext

import org.json.JSONObject

class DivRadialGradientTemplate(
    @JvmField val a: Field,
    @JvmField val b: Field,
    @JvmField val c: Field,
    @JvmField val d: Field,
    @JvmField val e: Field,
) : JSONSerializable, JsonTemplate {

    override fun writeToJSON(): JSONObject {
        // The JSON shape comes entirely from that component's serializer; this class adds no keys
        // of its own.
        return builtInParserComponent.p6.value.b(builtInParsingContext, this)
    }

    companion object {
        init {
            Expression.constant(0.5)
            Expression.constant(0.5)
            Expression.constant(rp4.FARTHEST_CORNER)
        }
    }
}
