/*
 * Both writers hand a typed value to the same writeValue call, differing only in the type tag and
 * in whether a converter is passed.
 */
package valvovia

import com.yandex.div.internal.parser.URI_TO_STRING
import com.yandex.div.serialization.ParsingContext
import com.yandex.div.serialization.builtInParserComponent
import org.json.JSONObject

/** Writes the "url" (HashableExpression) and "dict" (ExpressionValue3) typed values. */
class ExpressionSerializer {
    companion object {
        @JvmStatic
        fun serialize(context: ParsingContext, value: HashableExpression): JSONObject =
            builtInParserComponent.e9.value.writeValue(context, "url", value.value, URI_TO_STRING)

        /**
         * The dict value is written with no converter, unlike the url one.
         */
        @JvmStatic
        fun writeValue(context: ParsingContext, value: ExpressionValue3): JSONObject =
            builtInParserComponent.e9.value.writeValue(context, "dict", value.expression)
    }
}
