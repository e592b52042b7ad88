package valvovia;

import com.yandex.div.internal.parser.JsonFieldParser;
import com.yandex.div.internal.parser.JsonPropertyParser;
import com.yandex.div.internal.template.Field;
import com.yandex.div.serialization.ParsingContext;
import com.yandex.div.serialization.Serializer;

import org.json.JSONObject;

/**
 * Writes SlideTransitionTemplate, the template form of a SlideTransition, written from SlideTransitionTemplate.writeToJSON. Its five fields
 * are the entity's, in the same order: "distance" (a dimension template, written by the dimension
 * template serializer), "duration", "edge", "interpolator" and "start_delay"; the keys and the
 * "type" tag are the ones SlideTransitionParser writes for the entity.
 */
public final class SlideTransitionTemplateSerializer implements Serializer {
    public final ComponentRegistry component;

    public SlideTransitionTemplateSerializer(ComponentRegistry component) {
        this.component = component;
    }

    public final JSONObject serialize(ParsingContext context, SlideTransitionTemplate value) {
        JSONObject json = new JSONObject();
        JsonFieldParser.writeField(context, json, "distance", value.a, this.component.N2);
        JsonFieldParser.writeExpressionField(context, json, "duration", (Field) value.b);
        JsonFieldParser.writeExpressionField(context, json, "edge", (Field) value.c, SlideEdge.TO_STRING);
        JsonFieldParser.writeExpressionField(context, json, "interpolator", (Field) value.d, InterpolatorKind.TO_STRING);
        JsonFieldParser.writeExpressionField(context, json, "start_delay", (Field) value.e);
        JsonPropertyParser.write(context, json, "type", "slide");
        return json;
    }

    @Override
    public final Object serialize(ParsingContext context, Object value) {
        return serialize(context, (SlideTransitionTemplate) value);
    }
}
