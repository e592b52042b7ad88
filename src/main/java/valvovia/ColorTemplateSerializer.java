/*
 * Converts a ColorTemplate to and from JSON through a single expression field under the key color.
 * serialize writes value.color using COLOR_INT_TO_STRING. deserialize reads the same key back with
 * STRING_TO_COLOR_INT, passing the prototype's color, or null when there is no prototype, to
 * readFieldWithExpression.
 */
package valvovia;

import com.yandex.div.data.EntityTemplate;
import com.yandex.div.internal.parser.JsonFieldParser;
import com.yandex.div.internal.parser.ParsingConvertersKt;
import com.yandex.div.internal.parser.TypeHelpersKt;
import com.yandex.div.serialization.ParsingContext;
import com.yandex.div.serialization.ParsingContextKt;
import com.yandex.div.serialization.Serializer;
import com.yandex.div.serialization.TemplateDeserializer;

import org.json.JSONException;
import org.json.JSONObject;

public final class ColorTemplateSerializer implements Serializer, TemplateDeserializer {

    @Override
    public final Object serialize(ParsingContext context, Object obj) {
        ColorTemplate value = (ColorTemplate) obj;
        JSONObject jSONObject = new JSONObject();
        JsonFieldParser.writeExpressionField(context, jSONObject, "color", value.color, ParsingConvertersKt.COLOR_INT_TO_STRING);
        return jSONObject;
    }

    @Override
    public final EntityTemplate deserialize(ParsingContext context, EntityTemplate entityTemplate, Object obj) throws JSONException {
        ColorTemplate prototype = (ColorTemplate) entityTemplate;
        JSONObject data = (JSONObject) obj;
        // The caller's allowPropertyOverride flag is read before the context is restricted, so the
        // original setting still reaches readFieldWithExpression while parsing uses the restricted
        // context.
        boolean allowPropertyOverride = context.getAllowPropertyOverride();
        ParsingContext restrictPropertyOverride = ParsingContextKt.restrictPropertyOverride(context);
        return new ColorTemplate(JsonFieldParser.readFieldWithExpression(restrictPropertyOverride, data, "color", TypeHelpersKt.TYPE_HELPER_COLOR, allowPropertyOverride, prototype == null ? null : prototype.color, ParsingConvertersKt.STRING_TO_COLOR_INT));
    }
}
