/*
 * Builds a ColorOrientationTemplate from JSON with JsonFieldParser; writing is left to the
 * template's own writeToJSON.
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

/**
 * Reads and writes a ColorOrientationTemplate, the template of DivOrientedColor: its optional
 * "color" and "orientation" fields.
 */
public final class ColorOrientationTemplateParser implements Serializer, TemplateDeserializer {
    @Override
    public final EntityTemplate deserialize(ParsingContext context, EntityTemplate parent, Object data) throws JSONException {
        // A null parent is allowed and means there are no parent fields to fall back on; a
        // non-null parent that is not a ColorOrientationTemplate fails this cast.
        ColorOrientationTemplate parentTemplate = (ColorOrientationTemplate) parent;
        JSONObject json = (JSONObject) data;
        // The override flag is taken from the caller's context before restrictPropertyOverride
        // derives the context both reads run with, and each read gets the flag as its own
        // argument.
        boolean allowOverride = context.getAllowPropertyOverride();
        ParsingContext restricted = ParsingContextKt.restrictPropertyOverride(context);
        // Color text goes through STRING_TO_COLOR_INT and orientation through
        // Orientation3.FROM_STRING; both reads are optional, and each gets the parent's matching
        // field or null.
        return new ColorOrientationTemplate(
                JsonFieldParser.readOptionalFieldWithExpression(restricted, json, "color", TypeHelpersKt.TYPE_HELPER_COLOR,
                        allowOverride, parentTemplate != null ? parentTemplate.colorField : null, ParsingConvertersKt.STRING_TO_COLOR_INT),
                JsonFieldParser.readOptionalFieldWithExpression(restricted, json, "orientation", OrientedColorParser.ORIENTATION_TYPE_HELPER,
                        allowOverride, parentTemplate != null ? parentTemplate.orientationField : null, Orientation3.FROM_STRING));
    }

    @Override
    public final Object serialize(ParsingContext context, Object value) {
        return ((ColorOrientationTemplate) value).writeToJSON();
    }
}
