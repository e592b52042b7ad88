/*
 * Resolves a parsed toggle template against its JSON into a Toggle value. The id expression is
 * required and resolved as a string. The multiple expression is optional and resolved as a
 * boolean, converting any value.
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

public final class ToggleTemplateResolver implements TemplateResolver {
    @Override
    public final Object resolve(ParsingContext parsingContext, EntityTemplate entityTemplate, Object obj) throws JSONException {
        ToggleTemplate template = (ToggleTemplate) entityTemplate;
        JSONObject json = (JSONObject) obj;
        // Each field is resolved from the JSON under the key "id" or "multiple", together with the
        // template's matching field; the template must be a ToggleTemplate and the data a
        // JSONObject, or the casts throw.
        return new Toggle(JsonFieldResolver.resolveExpression(parsingContext, template.id, json, "id", TypeHelpersKt.TYPE_HELPER_STRING), JsonFieldResolver.resolveOptionalExpression(parsingContext, template.multiple, json, "multiple", TypeHelpersKt.TYPE_HELPER_BOOLEAN, ParsingConvertersKt.ANY_TO_BOOLEAN));
    }
}
