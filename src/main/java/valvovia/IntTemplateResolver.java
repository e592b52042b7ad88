/*
 * Resolves an IndexTemplate against JSON data into an IndexValue by reading the value key as an
 * integer expression.
 */
package valvovia;

import com.yandex.div.data.EntityTemplate;
import com.yandex.div.internal.parser.JsonFieldResolver;
import com.yandex.div.internal.parser.ParsingConvertersKt;
import com.yandex.div.internal.parser.TypeHelpersKt;
import com.yandex.div.serialization.ParsingContext;
import com.yandex.div.serialization.TemplateResolver;

import org.json.JSONException;
import org.json.JSONObject;

public final class IntTemplateResolver implements TemplateResolver {
    @Override
    public final Object resolve(ParsingContext context, EntityTemplate template, Object data) throws JSONException {
        IndexTemplate valueTemplate = (IndexTemplate) template;
        JSONObject object = (JSONObject) data;
        // NUMBER_TO_INT converts the parsed number and IndexValueSerializer.VALUE_VALIDATOR checks
        // it; the template's own value expression is passed in alongside the JSON object.
        return new IndexValue(JsonFieldResolver.resolveExpression(context, valueTemplate.value, object, "value",
                TypeHelpersKt.TYPE_HELPER_INT, ParsingConvertersKt.NUMBER_TO_INT, IndexValueSerializer.VALUE_VALIDATOR));
    }
}
