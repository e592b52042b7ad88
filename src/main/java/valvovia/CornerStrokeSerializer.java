/*
 * Converts corner-stroke templates between JSON and CornerStrokeTemplate: deserialize reads an
 * optional integer corner_radius expression and an optional stroke object, and serialize writes
 * the same two keys back. Stroke handling is delegated to the strokeSerializer of the registry
 * passed to the constructor.
 */
package valvovia;

import com.yandex.div.data.EntityTemplate;
import com.yandex.div.internal.parser.JsonFieldParser;
import com.yandex.div.internal.parser.ParsingConvertersKt;
import com.yandex.div.internal.parser.TypeHelpersKt;
import com.yandex.div.serialization.ParsingContext;
import com.yandex.div.serialization.ParsingContextKt;
import com.yandex.div.serialization.Serializer;
import com.yandex.div.serialization.TemplateDeserializer;

import org.json.JSONException;
import org.json.JSONObject;

public final class CornerStrokeSerializer implements Serializer, TemplateDeserializer {

    public final ComponentRegistry strokeParser;

    public CornerStrokeSerializer(ComponentRegistry componentRegistry) {
        strokeParser = componentRegistry;
    }

    @Override
    public final EntityTemplate deserialize(ParsingContext parsingContext, EntityTemplate template, Object obj) throws JSONException {
        CornerStrokeTemplate cornerStrokeTemplate = (CornerStrokeTemplate) template;
        JSONObject jSONObject = (JSONObject) obj;
        // The override flag comes from the caller's context and is captured before
        // restrictPropertyOverride derives the context used for both fields.
        boolean override = parsingContext.getAllowPropertyOverride();
        ParsingContext context = ParsingContextKt.restrictPropertyOverride(parsingContext);
        // Each field falls back to the matching field of the parent template, or null when no
        // parent is given; corner_radius goes through NUMBER_TO_INT and RADIUS_VALIDATOR.
        return new CornerStrokeTemplate(JsonFieldParser.readOptionalFieldWithExpression(context, jSONObject, "corner_radius", TypeHelpersKt.TYPE_HELPER_INT, override, cornerStrokeTemplate != null ? cornerStrokeTemplate.cornerRadius : null, ParsingConvertersKt.NUMBER_TO_INT, CornersRadiusSerializer.RADIUS_VALIDATOR), JsonFieldParser.readOptionalField(context, jSONObject, "stroke", override, cornerStrokeTemplate != null ? cornerStrokeTemplate.stroke : null, strokeParser.strokeSerializer));
    }

    @Override
    public final Object serialize(ParsingContext parsingContext, Object obj) {
        CornerStrokeTemplate cornerStrokeTemplate = (CornerStrokeTemplate) obj;
        JSONObject jSONObject = new JSONObject();
        // Expects a non-null template; a null obj throws NullPointerException at the first field
        // access.
        JsonFieldParser.writeExpressionField(parsingContext, jSONObject, "corner_radius", cornerStrokeTemplate.cornerRadius);
        JsonFieldParser.writeField(parsingContext, jSONObject, "stroke", cornerStrokeTemplate.stroke, strokeParser.strokeSerializer);
        return jSONObject;
    }
}
