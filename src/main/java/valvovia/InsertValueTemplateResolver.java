/*
 * Resolves any template into a new EmptyEntity; the template and JSON are only cast, never read.
 */
package valvovia;

import com.yandex.div.data.EntityTemplate;
import com.yandex.div.serialization.ParsingContext;
import com.yandex.div.serialization.TemplateResolver;

import org.json.JSONObject;

public final class InsertValueTemplateResolver implements TemplateResolver {
    @Override
    public final Object resolve(
        final ParsingContext context,
        final EntityTemplate template,
        final Object data
    ) {
        // These casts still fail with ClassCastException for a template or data of the wrong type.
        EmptyTemplate template2 = (EmptyTemplate) template;
        JSONObject json = (JSONObject) data;
        return new EmptyEntity();
    }

}
