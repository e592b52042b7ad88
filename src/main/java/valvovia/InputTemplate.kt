/*
 * Holds three expression fields, key, placeholder and regex, as a JSON template for an input
 * entity, and can write them back out to JSON. writeToJSON puts each field under its own name in a
 * fresh object, using the shared built-in parsing context. The companion's initializer creates one
 * constant expression when the companion is first loaded, before any template is written.
 */
package valvovia

import com.yandex.div.internal.parser.JsonFieldParser
import com.yandex.div.internal.template.Field
import com.yandex.div.json.JSONSerializable
import com.yandex.div.json.JsonTemplate
import com.yandex.div.json.expressions.Expression
import com.yandex.div.serialization.builtInParserComponent
import com.yandex.div.serialization.builtInParsingContext

import org.json.JSONObject

internal class InputTemplate(
    key: Field<Expression<String?>>,
    placeholder: Field<Expression<String?>>,
    regex: Field<Expression<String?>>
) : JSONSerializable, JsonTemplate<InputEntity> {

    /**
     * Constructor values are stored as given, with no checks.
     */
    internal val key: Field<Expression<String?>> = key
    internal val placeholder: Field<Expression<String?>> = placeholder
    internal val regex: Field<Expression<String?>> = regex

    override fun writeToJSON(): JSONObject {
        // Initializes the lazily created template parser before writing.
        builtInParserComponent.u3.value
        val context = builtInParsingContext
        val json = JSONObject()
        JsonFieldParser.writeExpressionField(context, json, "key", key)
        JsonFieldParser.writeExpressionField(context, json, "placeholder", placeholder)
        JsonFieldParser.writeExpressionField(context, json, "regex", regex)
        return json
    }

    companion object {

        init {
            Expression.constant("_")
        }

    }
}
