/*
 * Builds a SlideTransformationFields from JSON and writes one back. The typed deserialize reads
 * the interpolator and four numbers, and the typed serialize writes the same five keys plus the
 * type tag. The Object-typed overrides cast their arguments and forward to the typed methods.
 */
package valvovia;

import com.yandex.div.data.EntityTemplate;
import com.yandex.div.internal.parser.JsonFieldParser;
import com.yandex.div.internal.parser.JsonPropertyParser;
import com.yandex.div.internal.parser.ParsingConvertersKt;
import com.yandex.div.internal.parser.TypeHelpersKt;
import com.yandex.div.internal.template.Field;
import com.yandex.div.serialization.ParsingContext;
import com.yandex.div.serialization.ParsingContextKt;
import com.yandex.div.serialization.Serializer;
import com.yandex.div.serialization.TemplateDeserializer;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reads and writes the fields of a "slide" page transformation template
 * (SlideTransformationFields), written from SlideOverlayTemplateSerializer. No file names the
 * keys; they are the ones DivKit's public schema gives it, with the checks of DefaultValues2. Each
 * field is read over the parent template's when there is one; the written object carries its
 * "type".
 */
public final class SlideTransformationTemplateSerializer implements Serializer, TemplateDeserializer {
    public final SlideTransformationFields deserialize(ParsingContext context, SlideTransformationFields parent, JSONObject data) throws JSONException {
        // The override flag comes from the caller's context, before restrictPropertyOverride
        // derives the context handed to every field read.
        boolean allowPropertyOverride = context.getAllowPropertyOverride();
        ParsingContext restricted = ParsingContextKt.restrictPropertyOverride(context);
        // Arguments follow the constructor order. Each number is read with TYPE_HELPER_DOUBLE and
        // NUMBER_TO_DOUBLE but checked by its own DefaultValues2 validator (first, second, third,
        // item, in key order). The interpolator goes through DefaultValues2's type helper and
        // InterpolatorKind.FROM_STRING. A null parent leaves no fallback.
        return new SlideTransformationFields(
                JsonFieldParser.readOptionalFieldWithExpression(restricted, data, "interpolator", DefaultValues2.INSTANCE.getTypeHelper(), allowPropertyOverride, parent != null ? parent.interpolator : null, InterpolatorKind.FROM_STRING),
                JsonFieldParser.readOptionalFieldWithExpression(restricted, data, "next_page_alpha", TypeHelpersKt.TYPE_HELPER_DOUBLE, allowPropertyOverride, parent != null ? parent.nextPageAlpha : null, ParsingConvertersKt.NUMBER_TO_DOUBLE, DefaultValues2.INSTANCE.getFirstValidator()),
                JsonFieldParser.readOptionalFieldWithExpression(restricted, data, "next_page_scale", TypeHelpersKt.TYPE_HELPER_DOUBLE, allowPropertyOverride, parent != null ? parent.nextPageScale : null, ParsingConvertersKt.NUMBER_TO_DOUBLE, DefaultValues2.INSTANCE.getSecondValidator()),
                JsonFieldParser.readOptionalFieldWithExpression(restricted, data, "previous_page_alpha", TypeHelpersKt.TYPE_HELPER_DOUBLE, allowPropertyOverride, parent != null ? parent.previousPageAlpha : null, ParsingConvertersKt.NUMBER_TO_DOUBLE, DefaultValues2.INSTANCE.getThirdValidator()),
                JsonFieldParser.readOptionalFieldWithExpression(restricted, data, "previous_page_scale", TypeHelpersKt.TYPE_HELPER_DOUBLE, allowPropertyOverride, parent != null ? parent.previousPageScale : null, ParsingConvertersKt.NUMBER_TO_DOUBLE, DefaultValues2.INSTANCE.getItemValidator()));
    }

    public final JSONObject serialize(ParsingContext context, SlideTransformationFields value) {
        JSONObject json = new JSONObject();
        // The interpolator is written back with InterpolatorKind.TO_STRING, the counterpart of the
        // FROM_STRING used on read, so the value keeps its string form across a round trip.
        JsonFieldParser.writeExpressionField(context, json, "interpolator", value.interpolator, InterpolatorKind.TO_STRING);
        // The numeric fields need no converter on write; the raw Field casts only widen their
        // static type for writeExpressionField.
        JsonFieldParser.writeExpressionField(context, json, "next_page_alpha", (Field) value.nextPageAlpha);
        JsonFieldParser.writeExpressionField(context, json, "next_page_scale", (Field) value.nextPageScale);
        JsonFieldParser.writeExpressionField(context, json, "previous_page_alpha", (Field) value.previousPageAlpha);
        JsonFieldParser.writeExpressionField(context, json, "previous_page_scale", (Field) value.previousPageScale);
        JsonPropertyParser.write(context, json, "type", "slide");
        return json;
    }

    @Override
    public final EntityTemplate deserialize(ParsingContext context, EntityTemplate parent, Object data) throws JSONException {
        // Parent and data are cast unchecked, so a parent of another template type, or data that
        // is not a JSONObject, throws ClassCastException.
        return deserialize(context, (SlideTransformationFields) parent, (JSONObject) data);
    }

    @Override
    public final Object serialize(ParsingContext context, Object value) {
        // A value that is not a SlideTransformationFields throws ClassCastException here.
        return serialize(context, (SlideTransformationFields) value);
    }
}
