/*
 * Converts index templates between JSON and IndexTemplate. Parsing reads the "value" field as an
 * int or an expression, checks that it is not negative and passes along the parent template's
 * value if there is one. Writing emits a "type" of "index" plus that field. The instance methods
 * only cast their arguments and delegate to the two static helpers.
 */
package valvovia;

import com.yandex.div.data.EntityTemplate;
import com.yandex.div.internal.parser.JsonFieldParser;
import com.yandex.div.internal.parser.JsonPropertyParser;
import com.yandex.div.internal.parser.ParsingConvertersKt;
import com.yandex.div.internal.parser.TypeHelpersKt;
import com.yandex.div.internal.parser.ValueValidator;
import com.yandex.div.serialization.ParsingContext;
import com.yandex.div.serialization.ParsingContextKt;
import com.yandex.div.serialization.Serializer;
import com.yandex.div.serialization.TemplateDeserializer;

import org.json.JSONException;
import org.json.JSONObject;

public final class IntegerTemplateSerializer implements Serializer, TemplateDeserializer {
    /** An index may not be negative. */
    private static final ValueValidator<Long> VALUE_VALIDATOR = value -> value >= 0;

    public static IndexTemplate parseIntegerTemplate(ParsingContext parsingContext, IndexTemplate parent, JSONObject jSONObject) throws JSONException {
        // The override setting is read from the caller's context before restrictPropertyOverride
        // builds the copy, so the original setting is what gets passed to the field parser
        // alongside the restricted copy.
        boolean allowPropertyOverride = parsingContext.getAllowPropertyOverride();
        ParsingContext copy = ParsingContextKt.restrictPropertyOverride(parsingContext);
        // A null parent passes null as the inherited value; VALUE_VALIDATOR accepts 0 and rejects
        // -1.
        return new IndexTemplate(JsonFieldParser.readFieldWithExpression(copy, jSONObject, "value", TypeHelpersKt.TYPE_HELPER_INT, allowPropertyOverride, parent != null ? parent.value : null, ParsingConvertersKt.NUMBER_TO_INT, VALUE_VALIDATOR));
    }

    public static JSONObject writeIntegerTemplate(ParsingContext parsingContext, IndexTemplate template) {
        JSONObject object = new JSONObject();
        JsonPropertyParser.write(parsingContext, object, "type", "index");
        JsonFieldParser.writeExpressionField(parsingContext, object, "value", template.value);
        return object;
    }

    @Override
    public final EntityTemplate deserialize(ParsingContext parsingContext, EntityTemplate entityTemplate, Object obj) throws JSONException {
        return parseIntegerTemplate(parsingContext, (IndexTemplate) entityTemplate, (JSONObject) obj);
    }

    @Override
    public final Object serialize(ParsingContext parsingContext, Object obj) {
        return writeIntegerTemplate(parsingContext, (IndexTemplate) obj);
    }
}
