/*
 * Holds four template fields and turns itself into JSON by handing itself, with the built-in
 * parsing context, to a SettingsTemplateSerializer taken from the built-in parser component. The
 * private companion holds a constant 0 default for each of the four values.
 */
package valvovia

import com.yandex.div.internal.template.Field
import com.yandex.div.json.JSONSerializable
import com.yandex.div.json.JsonTemplate
import com.yandex.div.json.expressions.Expression
import com.yandex.div.serialization.ParsingContext
import com.yandex.div.serialization.getBuiltInParserComponent
import com.yandex.div.serialization.getBuiltInParsingContext
import org.json.JSONObject

public class SettingsTemplate(
    public val primary: Field<*>,
    public val secondary: Field<*>,
    public val tertiary: Field<*>,
    public val quaternary: Field<*>
) : JSONSerializable, JsonTemplate<Any> {
    override fun writeToJSON(): JSONObject {
        // The cast throws ClassCastException if the value held there is not a
        // SettingsTemplateSerializer.
        val value = getBuiltInParserComponent().F.value as SettingsTemplateSerializer
        val builtInParsingContext: ParsingContext = getBuiltInParsingContext()
        return value.serialize(builtInParsingContext, this)
    }

    private companion object {
        /**
         * Private to the class, so only code inside SettingsTemplate can reach these defaults.
         */
        val PRIMARY_DEFAULT_VALUE: Expression<Long> = Expression.constant(0L)
        val SECONDARY_DEFAULT_VALUE: Expression<Long> = Expression.constant(0L)
        val TERTIARY_DEFAULT_VALUE: Expression<Long> = Expression.constant(0L)
        val QUATERNARY_DEFAULT_VALUE: Expression<Long> = Expression.constant(0L)
    }
}
