/*
 * Builds a SizeTemplate from JSON by resolving two optional fields, item_spacing and
 * max_visible_items, against the matching parts of a parent template, falling back to fixed
 * defaults when neither supplies a value. resolve is the untyped TemplateResolver entry point and
 * only casts its arguments before delegating.
 */
package valvovia;

import com.yandex.div.data.EntityTemplate;
import com.yandex.div.internal.parser.JsonFieldResolver;
import com.yandex.div.internal.parser.ParsingConvertersKt;
import com.yandex.div.internal.parser.TypeHelpersKt;
import com.yandex.div.json.expressions.Expression;
import com.yandex.div.serialization.ParsingContext;
import com.yandex.div.serialization.TemplateResolver;

import org.json.JSONException;
import org.json.JSONObject;

public final class ItemListResolver implements TemplateResolver {
    public final ComponentRegistry registry;

    public ItemListResolver(ComponentRegistry registry) {
        this.registry = registry;
    }

    public final SizeTemplate resolveTemplate(ParsingContext context, ExpressionPairTemplate template, JSONObject data) throws JSONException {
        ComponentRegistry componentRegistry = this.registry;
        AnimationSpec animationSpec = (AnimationSpec) JsonFieldResolver.resolveOptional(context, template.first, data, "item_spacing", componentRegistry.spacingTemplateResolver, componentRegistry.spacingEntityParser);
        // When neither the JSON nor template.first gives an item_spacing, the shared default is
        // used, so the result never carries a null spacing.
        if (animationSpec == null) {
            animationSpec = ExpressionDefaults10.ITEM_SPACING_DEFAULT;
        }
        Expression expression = ExpressionDefaults10.MAX_VISIBLE_ITEMS_DEFAULT;
        // Read as an int expression and checked by the validator, with the default passed in as
        // the fallback.
        Expression resolveOptionalExpression = JsonFieldResolver.resolveOptionalExpression(context, template.second, data, "max_visible_items", TypeHelpersKt.TYPE_HELPER_INT, ParsingConvertersKt.NUMBER_TO_INT, ExpressionDefaults10.MAX_VISIBLE_ITEMS_VALIDATOR, expression);
        // The null check repeats the fallback so the count expression is never null.
        return new SizeTemplate(animationSpec, resolveOptionalExpression != null ? resolveOptionalExpression : expression);
    }

    @Override
    public final Object resolve(ParsingContext context, EntityTemplate template, Object data) throws JSONException {
        Object result;
        // The casts throw ClassCastException if the template or data is of another type.
        result = resolveTemplate(context, (ExpressionPairTemplate) template, (JSONObject) data);
        return result;
    }
}
