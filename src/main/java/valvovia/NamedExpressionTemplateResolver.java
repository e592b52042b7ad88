/*
 * Turns a JSON object into a NamedArray by resolving its name and value fields through the
 * template.
 */
package valvovia;

import com.yandex.div.data.EntityTemplate;
import com.yandex.div.internal.parser.JsonFieldResolver;
import com.yandex.div.internal.parser.TypeHelpersKt;
import com.yandex.div.json.expressions.Expression;
import com.yandex.div.serialization.ParsingContext;
import com.yandex.div.serialization.TemplateResolver;

import org.json.JSONException;
import org.json.JSONObject;

public final class NamedExpressionTemplateResolver implements TemplateResolver {
    @Override
    public final Object resolve(ParsingContext context, EntityTemplate entityTemplate, Object obj) throws JSONException {
        NamedArrayTemplate template = (NamedArrayTemplate) entityTemplate;
        JSONObject data = (JSONObject) obj;
        // Both fields are resolved from data against the matching template field; value is checked
        // with the JSON array type helper.
        String name = (String) JsonFieldResolver.resolve(context, template.name, data, "name");
        Expression expression = JsonFieldResolver.resolveExpression(context, template.value, data, "value", TypeHelpersKt.TYPE_HELPER_JSON_ARRAY);
        // The constructor takes the expression first and the name second.
        return new NamedArray(expression, name);
    }
}
