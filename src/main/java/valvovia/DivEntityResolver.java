/*
 * Resolves a gradient entity template against JSON data into a concrete gradient. It branches on
 * the template subclass and fetches the matching linear or radial resolver from the component
 * registry through getValue. The generic resolve entry point only casts its arguments and
 * delegates to resolveTemplate.
 */
package valvovia;

import com.yandex.div.data.EntityTemplate;
import com.yandex.div.serialization.ParsingContext;
import com.yandex.div.serialization.TemplateResolver;

import org.json.JSONException;
import org.json.JSONObject;

public final class DivEntityResolver implements TemplateResolver {
    public final ComponentRegistry dependencies;

    public DivEntityResolver(ComponentRegistry dependencies) {
        this.dependencies = dependencies;
    }

    public final Gradient resolveTemplate(ParsingContext context, GradientTemplate template, JSONObject data) throws JSONException {
        if (template instanceof LinearGradientTemplate) {
            return new LinearGradient2(((LinearGradientResolver) dependencies.linearGradientResolver.getValue()).resolve(context, ((LinearGradientTemplate) template).data, data));
        } else if (template instanceof RadialGradientTemplate) {
            return new RadialGradient2(((RadialGradientResolver) dependencies.radialGradientResolver.getValue()).resolve(context, ((RadialGradientTemplate) template).data, data));
        } else {
            // Any other template subtype reaches BranchErrors.noBranchMatched. Null is returned
            // only if that call returns normally.
            BranchErrors.noBranchMatched();
            return null;
        }
    }

    @Override
    public final Object resolve(ParsingContext parsingContext, EntityTemplate gradientTemplate, Object jSONObject) throws JSONException {
        // The casts throw ClassCastException if the template is not a GradientTemplate or the data
        // is not a JSONObject.
        return resolveTemplate(parsingContext, (GradientTemplate) gradientTemplate, (JSONObject) jSONObject);
    }
}
