/*
 * Turns a DivStyleSet into a JSONObject through the typed serialize method. The untyped Serializer
 * entry casts its value to DivStyleSet and forwards it there. Expression fields are handed to
 * JsonExpressionParser unchanged. The two object fields go to serializers held by the
 * ComponentRegistry given to the constructor.
 */
package valvovia;

import com.yandex.div.internal.parser.JsonExpressionParser;
import com.yandex.div.internal.parser.JsonPropertyParser;
import com.yandex.div.serialization.ParsingContext;
import com.yandex.div.serialization.Serializer;

import org.json.JSONObject;

/**
 * Writes a DivStyleSet, written from DivStyleSet.writeToJSON. No file shows its keys, so each is
 * the field's name in snake case. The border (corner radii) goes through the corners-radius
 * serializer and the padding through the insets serializer, the parsers that read these two types
 * elsewhere; the expressions are written as they stand.
 */
public final class DivStyleSetSerializer implements Serializer {
    /**
     * Source of the nested serializers for "border" and "padding". It is read again on each
     * serialize call.
     */
    public final ComponentRegistry component;

    public DivStyleSetSerializer(ComponentRegistry component) {
        this.component = component;
    }

    /**
     * Creates a new JSONObject on every call and returns it. The style set itself is only read
     * through its getters.
     */
    public final JSONObject serialize(ParsingContext context, DivStyleSet value) {
        JSONObject json = new JSONObject();
        JsonExpressionParser.writeExpression(context, json, "font_family", value.getFontFamily());
        JsonExpressionParser.writeExpression(context, json, "text_color", value.getTextColor());
        JsonExpressionParser.writeExpression(context, json, "font_size", value.getFontSize());
        JsonExpressionParser.writeExpression(context, json, "font_weight", value.getFontWeight());
        JsonExpressionParser.writeExpression(context, json, "letter_spacing", value.getLetterSpacing());
        JsonExpressionParser.writeExpression(context, json, "line_height", value.getLineHeight());
        JsonExpressionParser.writeExpression(context, json, "underline", value.getUnderline());
        // The border object is written by the registry's corners-radius serializer, and that
        // serializer's output is stored under "border".
        JsonPropertyParser.write(context, json, "border", value.getBorder(), this.component.cornersRadiusParser);
        JsonExpressionParser.writeExpression(context, json, "strike", value.getStrike());
        JsonExpressionParser.writeExpression(context, json, "italic", value.getItalic());
        JsonExpressionParser.writeExpression(context, json, "alignment", value.getAlignment());
        JsonExpressionParser.writeExpression(context, json, "ellipsis", value.getEllipsis());
        JsonExpressionParser.writeExpression(context, json, "max_lines", value.getMaxLines());
        JsonExpressionParser.writeExpression(context, json, "min_lines", value.getMinLines());
        JsonExpressionParser.writeExpression(context, json, "selectable", value.getSelectable());
        JsonExpressionParser.writeExpression(context, json, "shadow_blur", value.getShadowBlur());
        JsonExpressionParser.writeExpression(context, json, "shadow_offset_x", value.getShadowOffsetX());
        JsonExpressionParser.writeExpression(context, json, "shadow_offset_y", value.getShadowOffsetY());
        JsonExpressionParser.writeExpression(context, json, "shadow_color", value.getShadowColor());
        JsonPropertyParser.write(context, json, "padding", value.getPadding(), this.component.Y2);
        return json;
    }

    /**
     * Untyped entry point of Serializer. A value that is not a DivStyleSet fails the cast with
     * ClassCastException before any key is written.
     */
    @Override
    public final Object serialize(ParsingContext context, Object value) {
        return serialize(context, (DivStyleSet) value);
    }
}
