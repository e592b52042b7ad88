/*
 * Turns a parsed entity template into a resolved entity by reading values from the JSON object
 * being parsed. It branches on the two template variants, takes the matching resolver from the
 * shared ComponentRegistry, and wraps the outcome in the matching resolved type.
 */
package valvovia;

import com.yandex.div.data.EntityTemplate;
import com.yandex.div.internal.parser.JsonFieldResolver;
import com.yandex.div.internal.template.Field;
import com.yandex.div.serialization.ParsingContext;
import com.yandex.div.serialization.TemplateResolver;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public final class DivTemplateResolver3 implements TemplateResolver {
    /**
     * Supplies the lazily provided resolvers, parsers and validators for both branches.
     */
    public final ComponentRegistry components;

    public DivTemplateResolver3(ComponentRegistry component) {
        this.components = component;
    }

    /**
     * Any variant other than the two handled here goes to ThrowHelper.throwNoWhenBranch; the
     * trailing return null is reached only if that call returns.
     */
    public final ResolvedEntity resolveTemplate(ParsingContext parsingContext, EntityTemplateVariant templateVariant, JSONObject jSONObject) throws JSONException {
        if (templateVariant instanceof ItemsTemplateVariant) {
            ItemsTemplateResolver resolver = (ItemsTemplateResolver) this.components.itemsTemplateResolver.getValue();
            ItemsTemplate template = ((ItemsTemplateVariant) templateVariant).value;
            resolver.getClass();
            Field items = template.items;
            ComponentRegistry resolverComponents = resolver.components;
            // Reads the "items" key of jSONObject as a list, using the template's items field, the
            // resolver's per-item template resolver and parser, and ListValidators.itemsValidator
            // to check the list.
            List list = JsonFieldResolver.resolveList(parsingContext, items, jSONObject, "items", resolverComponents.itemTemplateResolver, resolverComponents.itemParser, ListValidators.itemsValidator);
            return new ResolvedItemsEntity(new ItemsEntity(list));
        }
        if (templateVariant instanceof SingleTemplateVariant) {
            SingleTemplateResolver resolver = (SingleTemplateResolver) this.components.singleTemplateResolver.getValue();
            SingleTemplate template = ((SingleTemplateVariant) templateVariant).value;
            resolver.getClass();
            return new ResolvedSingleEntity(SingleTemplateResolver.resolve(parsingContext, template, jSONObject));
        }
        ThrowHelper.throwNoWhenBranch();
        return null;
    }

    @Override
    public final Object resolve(ParsingContext parsingContext, EntityTemplate entityTemplate, Object data) throws JSONException {
        return resolveTemplate(parsingContext, (EntityTemplateVariant) entityTemplate, (JSONObject) data);
    }
}
