/*
 * Resolves the "value" field of the JSON data as a double expression, using the template's field,
 * and wraps the result in a NumberValue.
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

public final class NumberTemplateResolver implements TemplateResolver {
    @Override // com.yandex.div.serialization.TemplateResolver
    public final Object resolve(ParsingContext parsingContext, EntityTemplate entityTemplate, Object data) throws JSONException {
        // The template must be a FieldTemplate3 and the data a JSONObject, or the casts throw;
        // numbers are converted to double through NUMBER_TO_DOUBLE.
        return new NumberValue(JsonFieldResolver.resolveExpression(parsingContext, ((FieldTemplate3) entityTemplate).field, (JSONObject) data, "value", TypeHelpersKt.TYPE_HELPER_DOUBLE, ParsingConvertersKt.NUMBER_TO_DOUBLE));
    }
}
