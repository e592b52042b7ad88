package valvovia;

import com.yandex.div.internal.parser.JsonFieldParser;
import com.yandex.div.internal.parser.ParsingConvertersKt;
import com.yandex.div.internal.template.Field;
import com.yandex.div.serialization.ParsingContext;
import com.yandex.div.serialization.Serializer;
import com.yandex.div2.DivSizeUnit;

import org.json.JSONObject;

import kotlin.jvm.functions.Function1;

/**
 * Writes a DivDefaultsTemplate, written from DivDefaultsTemplate.writeToJSON. No file shows its
 * keys, so each is the field's name in snake case. Colours are written as "#AARRGGBB" strings, the
 * enums by their names in a card (a font weight by its lower-case name), the offset insets as an
 * object, and every other field as it stands: a value, or a reference to a template property.
 */
public final class DefaultsTemplateSerializer implements Serializer {
    /** A font weight as a card names it: "light", "medium", "regular" or "bold". */
    private static final Function1<Object, Object> FONT_WEIGHT_TO_STRING = weight -> ((Enum<?>) weight).name().toLowerCase(java.util.Locale.ROOT);

    public final JSONObject serialize(ParsingContext context, DivDefaultsTemplate value) {
        JSONObject json = new JSONObject();
        JsonFieldParser.writeExpressionField(context, json, "background_color", (Field) value.backgroundColor, ParsingConvertersKt.COLOR_INT_TO_STRING);
        JsonFieldParser.writeExpressionField(context, json, "shadow_color", (Field) value.shadowColor, ParsingConvertersKt.COLOR_INT_TO_STRING);
        JsonFieldParser.writeExpressionField(context, json, "animation_duration", (Field) value.animationDuration);
        JsonFieldParser.writeExpressionField(context, json, "animation_type", (Field) value.animationType, AnimationType.TO_STRING);
        JsonFieldParser.writeExpressionField(context, json, "font_size", (Field) value.fontSize);
        JsonFieldParser.writeExpressionField(context, json, "font_size_unit", (Field) value.fontSizeUnit, DivSizeUnit.TO_STRING);
        JsonFieldParser.writeExpressionField(context, json, "font_weight", (Field) value.fontWeight, FONT_WEIGHT_TO_STRING);
        JsonFieldParser.writeExpressionField(context, json, "letter_spacing", (Field) value.letterSpacing);
        JsonFieldParser.writeExpressionField(context, json, "alpha", (Field) value.alpha);
        JsonFieldParser.writeExpressionField(context, json, "line_height", (Field) value.lineHeight);
        JsonFieldParser.writeExpressionField(context, json, "padding_start", (Field) value.paddingStart);
        JsonFieldParser.writeExpressionField(context, json, "padding_end", (Field) value.paddingEnd);
        JsonFieldParser.writeExpressionField(context, json, "padding_top", (Field) value.paddingTop);
        JsonFieldParser.writeExpressionField(context, json, "padding_bottom", (Field) value.paddingBottom);
        JsonFieldParser.writeExpressionField(context, json, "corner_radius", (Field) value.cornerRadius);
        JsonFieldParser.writeExpressionField(context, json, "border_width", (Field) value.borderWidth);
        JsonFieldParser.writeExpressionField(context, json, "border_color", (Field) value.borderColor, ParsingConvertersKt.COLOR_INT_TO_STRING);
        JsonFieldParser.writeExpressionField(context, json, "stroke_width", (Field) value.strokeWidth);
        JsonFieldParser.writeExpressionField(context, json, "stroke_color", (Field) value.strokeColor, ParsingConvertersKt.COLOR_INT_TO_STRING);
        JsonFieldParser.writeField(context, json, "offset", value.offset);
        return json;
    }

    @Override
    public final Object serialize(ParsingContext context, Object value) {
        return serialize(context, (DivDefaultsTemplate) value);
    }
}
