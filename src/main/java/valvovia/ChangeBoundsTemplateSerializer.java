package valvovia;

import com.yandex.div.internal.parser.JsonFieldParser;
import com.yandex.div.internal.parser.JsonPropertyParser;
import com.yandex.div.internal.parser.ParsingConvertersKt;
import com.yandex.div.internal.parser.TypeHelpersKt;
import com.yandex.div.internal.template.Field;
import com.yandex.div.serialization.ParsingContext;
import com.yandex.div.serialization.ParsingContextKt;
import com.yandex.div.serialization.Serializer;
import com.yandex.div.serialization.TemplateDeserializer;
import com.yandex.div.data.EntityTemplate;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reads and writes the template of a "change_bounds" transition (a FadeTransitionTemplate), written
 * from TransitionTemplateSerializer, which calls the two static methods. The keys are the ones
 * FadeTransitionTemplateSerializer writes: "duration" and "start_delay" (never negative) and
 * "interpolator" (by its name in a card); the written object carries its "type" too, as the set's
 * writer does.
 */
public final class ChangeBoundsTemplateSerializer implements Serializer, TemplateDeserializer {
    public static JSONObject serializeSet(ParsingContext context, FadeTransitionTemplate value) {
        JSONObject json = new JSONObject();
        JsonFieldParser.writeField(context, json, "duration", value.getDuration());
        JsonFieldParser.writeExpressionField(context, json, "interpolator", (Field) value.getInterpolator(), InterpolatorKind.TO_STRING);
        JsonFieldParser.writeField(context, json, "start_delay", value.getStartDelay());
        JsonPropertyParser.write(context, json, "type", "change_bounds");
        return json;
    }

    /** Each field falls back to the parent template's, or to none when there is no parent. */
    public static FadeTransitionTemplate deserializeChangeBounds(ParsingContext context, FadeTransitionTemplate parent, JSONObject data) throws JSONException {
        boolean allowPropertyOverride = context.getAllowPropertyOverride();
        ParsingContext restricted = ParsingContextKt.restrictPropertyOverride(context);
        return new FadeTransitionTemplate(
                JsonFieldParser.readOptionalFieldWithExpression(restricted, data, "duration", TypeHelpersKt.TYPE_HELPER_INT, allowPropertyOverride, parent != null ? (Field) parent.getDuration() : null, ParsingConvertersKt.NUMBER_TO_INT, SlideTransition.DURATION_VALIDATOR),
                JsonFieldParser.readOptionalFieldWithExpression(restricted, data, "interpolator", SlideTransition.INTERPOLATOR_TYPE_HELPER, allowPropertyOverride, parent != null ? (Field) parent.getInterpolator() : null, InterpolatorKind.FROM_STRING),
                JsonFieldParser.readOptionalFieldWithExpression(restricted, data, "start_delay", TypeHelpersKt.TYPE_HELPER_INT, allowPropertyOverride, parent != null ? (Field) parent.getStartDelay() : null, ParsingConvertersKt.NUMBER_TO_INT, SlideTransition.START_DELAY_VALIDATOR));
    }

    @Override
    public final EntityTemplate deserialize(ParsingContext context, EntityTemplate template, Object data) throws JSONException {
        return deserializeChangeBounds(context, (FadeTransitionTemplate) template, (JSONObject) data);
    }

    @Override
    public final Object serialize(ParsingContext context, Object value) {
        return serializeSet(context, (FadeTransitionTemplate) value);
    }
}
