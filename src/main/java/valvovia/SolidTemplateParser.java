/*
 * Serializer and template reader for a "solid" Div template with two fields. color is read with an
 * expression and converted from a string to a color int. is_enabled is optional and converted from
 * any value to a boolean. Parent template values serve as fallbacks. Writing reverses the color
 * conversion and adds type "solid".
 */
package valvovia;

import com.yandex.div.data.EntityTemplate;
import com.yandex.div.internal.parser.JsonFieldParser;
import com.yandex.div.internal.parser.JsonPropertyParser;
import com.yandex.div.internal.parser.ParsingConvertersKt;
import com.yandex.div.internal.parser.TypeHelpersKt;
import com.yandex.div.serialization.ParsingContext;
import com.yandex.div.serialization.ParsingContextKt;
import com.yandex.div.serialization.Serializer;
import com.yandex.div.serialization.TemplateDeserializer;

import org.json.JSONException;
import org.json.JSONObject;

public final class SolidTemplateParser implements Serializer, TemplateDeserializer {
    public static SolidTemplate deserialize(ParsingContext context, SolidTemplate parent, JSONObject data) throws JSONException {
        // The override flag is read from the caller's context before restrictPropertyOverride. The
        // field readers get the restricted context but still receive the original flag.
        boolean allowPropertyOverride = context.getAllowPropertyOverride();
        ParsingContext restrictedContext = ParsingContextKt.restrictPropertyOverride(context);
        // A null parent passes null fallbacks, so missing fields get no inherited value.
        return new SolidTemplate(JsonFieldParser.readFieldWithExpression(restrictedContext, data, "color",
                TypeHelpersKt.TYPE_HELPER_COLOR, allowPropertyOverride, parent != null ? parent.color : null,
                ParsingConvertersKt.STRING_TO_COLOR_INT),
                JsonFieldParser.readOptionalFieldWithExpression(restrictedContext, data, "is_enabled",
                TypeHelpersKt.TYPE_HELPER_BOOLEAN, allowPropertyOverride, parent != null ? parent.isEnabled : null,
                ParsingConvertersKt.ANY_TO_BOOLEAN));
    }

    public static JSONObject toJson(ParsingContext parsingContext, SolidTemplate value) {
        JSONObject result = new JSONObject();
        JsonFieldParser.writeExpressionField(parsingContext, result, "color", value.color, ParsingConvertersKt.COLOR_INT_TO_STRING);
        JsonFieldParser.writeExpressionField(parsingContext, result, "is_enabled", value.isEnabled);
        // type is written last as a plain property, never as an expression.
        JsonPropertyParser.write(parsingContext, result, "type", "solid");
        return result;
    }

    @Override
    public final EntityTemplate deserialize(ParsingContext context, EntityTemplate template, Object o)
            throws JSONException {
        // Bridge for the generic interface; the template must be a SolidTemplate and the data a
        // JSONObject.
        return deserialize(context, (SolidTemplate) template, (JSONObject) o);
    }

    @Override
    public final Object serialize(ParsingContext context, Object o) {
        return toJson(context, (SolidTemplate) o);
    }
}
