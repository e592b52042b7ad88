/*
 * Holds eleven untyped template fields for building a Component3 and writes itself to JSON through
 * a ComponentTemplate3Serializer obtained from builtInParserComponent.
 */
package valvovia

import com.yandex.div.internal.template.Field
import com.yandex.div.json.JSONSerializable
import com.yandex.div.json.JsonTemplate
import com.yandex.div.json.expressions.Expression
import com.yandex.div.serialization.BuiltInParsingContext
import com.yandex.div.serialization.builtInParserComponent

import org.json.JSONObject

class ComponentTemplate3(
    @JvmField val field1: Field<*>,
    @JvmField val field2: Field<*>,
    @JvmField val field3: Field<*>,
    @JvmField val field4: Field<*>,
    @JvmField val field5: Field<*>,
    @JvmField val field6: Field<*>,
    @JvmField val field7: Field<*>,
    @JvmField val field8: Field<*>,
    @JvmField val field9: Field<*>,
    @JvmField val field10: Field<*>,
    @JvmField val field11: Field<*>,
): JSONSerializable,
    JsonTemplate<Component3> {

    override fun writeToJSON(): JSONObject {
        // The cast throws ClassCastException if the object found there is not a
        // ComponentTemplate3Serializer.
        return (builtInParserComponent.W8.value as ComponentTemplate3Serializer).serialize(BuiltInParsingContext, this)
    }

    companion object {
        private val field1DefaultValue = Expression.constant(true)
        private val field4DefaultValue = Expression.constant(5000L)
    }
}
