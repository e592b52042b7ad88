/*
 * Turns a background template plus its JSON data into the matching resolved item. resolve casts
 * both arguments and delegates to resolveEntity. resolveEntity tests the template subtype in a
 * fixed order, fetches that subtype's parser from the shared ComponentRegistry, and resolves the
 * wrapped value against the context and data. The result is then wrapped in the item class for the
 * same subtype.
 */
package valvovia;

import com.yandex.div.data.EntityTemplate;
import com.yandex.div.serialization.ParsingContext;
import com.yandex.div.serialization.TemplateResolver;

import org.json.JSONException;
import org.json.JSONObject;

public final class DivTemplateResolver implements TemplateResolver {

    public final ComponentRegistry components;

    public DivTemplateResolver(ComponentRegistry components) {
        this.components = components;
    }

    @Override
    public final Object resolve(ParsingContext context, EntityTemplate entityTemplate, Object data) throws JSONException {
        // The casts throw ClassCastException for a template that is not a BackgroundTemplate or
        // data that is not a JSONObject.
        return resolveEntity(context, (BackgroundTemplate) entityTemplate, (JSONObject) data);
    }

    public final ItemTemplate resolveEntity(ParsingContext context, BackgroundTemplate entity, JSONObject data) throws JSONException {
        ComponentRegistry componentRegistry = this.components;
        if (entity instanceof ImageBackgroundTemplate) {
            return new ImageBackgroundItem(((ImageBackgroundParser) componentRegistry.imageBackgroundParser.getValue()).resolve(context, ((ImageBackgroundTemplate) entity).value, data));
        }
        if (entity instanceof SolidBackgroundTemplate) {
            return new SolidBackgroundItem(((SolidBackgroundParser) componentRegistry.solidBackgroundParser.getValue()).resolve(context, ((SolidBackgroundTemplate) entity).value, data));
        }
        if (entity instanceof GradientBackgroundTemplate) {
            return new GradientBackgroundItem(((GradientBackgroundParser) componentRegistry.gradientBackgroundParser.getValue()).resolve(context, ((GradientBackgroundTemplate) entity).value, data));
        }
        if (entity instanceof RadialBackgroundTemplate) {
            // The radial parser is fetched and null-checked through getClass, but resolve is then
            // called on the class, not on that instance.
            RadialBackgroundParser radialBackgroundParser = (RadialBackgroundParser) componentRegistry.radialBackgroundParser.getValue();
            RadialGradientTemplate radialGradientTemplate = ((RadialBackgroundTemplate) entity).value;
            radialBackgroundParser.getClass();
            return new RadialBackgroundItem(RadialBackgroundParser.resolve(context, radialGradientTemplate, data));
        }
        if (entity instanceof NinePatchBackgroundTemplate) {
            return new NinePatchBackgroundItem(((NinePatchBackgroundParser) componentRegistry.ninePatchBackgroundParser.getValue()).resolve(context, ((NinePatchBackgroundTemplate) entity).value, data));
        }
        // A template of any other subtype reaches ErrorUtils.unreachable; null is returned only if
        // that call returns normally.
        ErrorUtils.unreachable();
        return null;
    }
}
