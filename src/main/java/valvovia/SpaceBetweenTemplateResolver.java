/*
 * Resolves a placement template and its JSON into a concrete placement. A DefaultPlacementTemplate
 * yields a DefaultPlacement whose spacing comes from the optional "space_between_centers" field,
 * read with the registry's fixed-size parsers; a StretchPlacementTemplate yields a
 * StretchPlacement built by the registry's stretch resolver. resolve only casts its arguments
 * before delegating.
 */
package valvovia;

import com.yandex.div.data.EntityTemplate;
import com.yandex.div.internal.parser.JsonFieldResolver;
import com.yandex.div.serialization.ParsingContext;
import com.yandex.div.serialization.TemplateResolver;

import org.json.JSONException;
import org.json.JSONObject;

public final class SpaceBetweenTemplateResolver implements TemplateResolver {
    /**
     * The registry that supplies the default-placement parser and the stretch resolver through
     * getValue.
     */
    public final ComponentRegistry component;

    public SpaceBetweenTemplateResolver(ComponentRegistry componentRegistry) {
        this.component = componentRegistry;
    }

    public final ItemTemplate parseTemplate(ParsingContext context, BaseSerializer baseSerializer, JSONObject json) throws JSONException {
        boolean isDefault = baseSerializer instanceof DefaultPlacementTemplate;
        ComponentRegistry componentRegistry = this.component;
        if (isDefault) {
            DefaultPlacementParser parser = (DefaultPlacementParser) componentRegistry.defaultPlacementParser.getValue();
            DefaultItemPlacementTemplate template = ((DefaultPlacementTemplate) baseSerializer).value;
            // Rejects a null parser with NullPointerException before its registry is read.
            parser.getClass();
            // The field parsers come from the parser's own registry, which need not be
            // this.component.
            ComponentRegistry registry = parser.component;
            FixedSize spaceBetweenCenters = (FixedSize) JsonFieldResolver.resolveOptional(context, template.spaceBetweenCenters, json, "space_between_centers", registry.fixedSizeTemplateParser, registry.fixedSizeParser);
            // Falls back to the default spacing when the field is absent
            return new DefaultPlacement(new DefaultItemPlacement(spaceBetweenCenters == null ? PlacementDefaults.SPACE_BETWEEN_CENTERS : spaceBetweenCenters));
        }
        if (baseSerializer instanceof StretchPlacementTemplate) {
            return new StretchPlacement(((ItemListResolver) componentRegistry.stretchPlacementResolver.getValue()).parseList(context, ((StretchPlacementTemplate) baseSerializer).value, json));
        }
        // Serializers of any other subtype reach noWhenBranchMatched.
        Failures.noWhenBranchMatched();
        return null;
    }

    /**
     * A template that is not a BaseSerializer, or data that is not a JSONObject, fails here with
     * ClassCastException.
     */
    @Override // com.yandex.div.serialization.TemplateResolver
    public final Object resolve(ParsingContext parsingContext, EntityTemplate entityTemplate, Object obj) throws JSONException {
        return parseTemplate(parsingContext, (BaseSerializer) entityTemplate, (JSONObject) obj);
    }
}
