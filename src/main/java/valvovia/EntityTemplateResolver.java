/*
 * Template resolver that ignores its context, template and input and returns a new StartAction on
 * every call.
 */
package valvovia;

import com.yandex.div.data.EntityTemplate;
import com.yandex.div.serialization.ParsingContext;
import com.yandex.div.serialization.TemplateResolver;

public final class EntityTemplateResolver implements TemplateResolver {
    @Override
    public final Object resolve(ParsingContext parsingContext, EntityTemplate entityTemplate, Object obj) {
        return new StartAction();
    }
}
