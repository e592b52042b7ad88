/*
 * Holds title, subtitle and URL template fields and turns itself into JSON through the library's
 * built-in parser component.
 */
package valvovia

import com.yandex.div.internal.template.Field
import com.yandex.div.json.JSONSerializable
import com.yandex.div.json.JsonTemplate
import com.yandex.div.json.expressions.Expression
import com.yandex.div.serialization.builtInParserComponent
import com.yandex.div.serialization.builtInParsingContext

import org.json.JSONObject

internal class ComponentTemplate(
    val titleField: Field<*>,
    val subtitleField: Field<*>,
    val urlField: Field<*>
) : JSONSerializable, JsonTemplate<JSONSerializable> {

    override fun writeToJSON(): JSONObject {
        // Passes this template and the built-in parsing context to the serialize call of the
        // component's h2 entry, so the JSON layout is whatever that entry produces.
        return builtInParserComponent.h2.value.serialize(builtInParsingContext, this)
    }

    internal companion object {
        init {
            // Builds the default boolean expression when the class is loaded.
            Expression.constant(true)
        }
    }
}
