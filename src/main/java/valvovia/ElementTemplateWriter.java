/*
 * Flattens an ElementTemplate into a JSONObject, with one key per template field. The untyped
 * serialize casts its argument and forwards it to write. Every field goes through
 * JsonFieldParser.writeField with no converter, so whatever form a field holds, whether a value or
 * a template reference, is handed to that call unchanged. No key depends on another field, so
 * fields can be added or removed one call at a time.
 */
package valvovia;

import com.yandex.div.internal.parser.JsonFieldParser;
import com.yandex.div.serialization.ParsingContext;
import com.yandex.div.serialization.Serializer;

import org.json.JSONObject;

/**
 * Writes an ElementTemplate, written from ElementTemplate.writeToJSON, which calls write. No file
 * shows its keys, so each is the field's name in snake case, from "duration" to
 * "visibility_action". Each field is written as it stands: its value, or a reference to a template
 * property.
 */
public final class ElementTemplateWriter implements Serializer {
    /**
     * Builds a fresh JSONObject on each call and fills it in a single pass. This method assigns
     * nothing to the template it reads.
     */
    public final JSONObject write(ParsingContext context, ElementTemplate value) {
        JSONObject json = new JSONObject();
        // Unlike the interpolator in EaseTransitionTemplateParser, "interpolator" here, like
        // "orientation" and "visibility", is passed with no converter. How it appears in the JSON
        // is therefore up to writeField.
        JsonFieldParser.writeField(context, json, "duration", value.duration);
        JsonFieldParser.writeField(context, json, "alpha", value.alpha);
        JsonFieldParser.writeField(context, json, "interpolator", value.interpolator);
        JsonFieldParser.writeField(context, json, "scale_start", value.scaleStart);
        JsonFieldParser.writeField(context, json, "scale_end", value.scaleEnd);
        JsonFieldParser.writeField(context, json, "auto_start", value.autoStart);
        JsonFieldParser.writeField(context, json, "auto_reverse", value.autoReverse);
        JsonFieldParser.writeField(context, json, "horizontal_alignment", value.horizontalAlignment);
        JsonFieldParser.writeField(context, json, "vertical_alignment", value.verticalAlignment);
        JsonFieldParser.writeField(context, json, "start_delay", value.startDelay);
        JsonFieldParser.writeField(context, json, "wrap", value.wrap);
        JsonFieldParser.writeField(context, json, "repeat_delay", value.repeatDelay);
        JsonFieldParser.writeField(context, json, "orientation", value.orientation);
        JsonFieldParser.writeField(context, json, "visibility", value.visibility);
        JsonFieldParser.writeField(context, json, "item_spacing", value.itemSpacing);
        // "margin" and "padding" are written as plain fields rather than through a nested
        // serializer from a registry, unlike the padding in DivStyleSetSerializer.
        JsonFieldParser.writeField(context, json, "margin", value.margin);
        JsonFieldParser.writeField(context, json, "padding", value.padding);
        JsonFieldParser.writeField(context, json, "width", value.width);
        JsonFieldParser.writeField(context, json, "height", value.height);
        JsonFieldParser.writeField(context, json, "min_width", value.minWidth);
        JsonFieldParser.writeField(context, json, "min_height", value.minHeight);
        JsonFieldParser.writeField(context, json, "max_width", value.maxWidth);
        JsonFieldParser.writeField(context, json, "max_height", value.maxHeight);
        JsonFieldParser.writeField(context, json, "corner_radius", value.cornerRadius);
        JsonFieldParser.writeField(context, json, "border_width", value.borderWidth);
        JsonFieldParser.writeField(context, json, "border_color", value.borderColor);
        JsonFieldParser.writeField(context, json, "background_color", value.backgroundColor);
        JsonFieldParser.writeField(context, json, "text_color", value.textColor);
        JsonFieldParser.writeField(context, json, "font_size", value.fontSize);
        JsonFieldParser.writeField(context, json, "font_weight", value.fontWeight);
        JsonFieldParser.writeField(context, json, "line_height", value.lineHeight);
        JsonFieldParser.writeField(context, json, "letter_spacing", value.letterSpacing);
        JsonFieldParser.writeField(context, json, "ellipsis", value.ellipsis);
        JsonFieldParser.writeField(context, json, "max_lines", value.maxLines);
        JsonFieldParser.writeField(context, json, "min_lines", value.minLines);
        JsonFieldParser.writeField(context, json, "hint_text", value.hintText);
        JsonFieldParser.writeField(context, json, "hint_color", value.hintColor);
        JsonFieldParser.writeField(context, json, "selected_color", value.selectedColor);
        JsonFieldParser.writeField(context, json, "track_color", value.trackColor);
        JsonFieldParser.writeField(context, json, "thumb_color", value.thumbColor);
        JsonFieldParser.writeField(context, json, "thumb_size", value.thumbSize);
        // The tick, step and range fields are written like the layout ones, with no range or sign
        // checks. For example, a range_start above range_end reaches the JSON as given.
        JsonFieldParser.writeField(context, json, "tick_count", value.tickCount);
        JsonFieldParser.writeField(context, json, "tick_spacing", value.tickSpacing);
        JsonFieldParser.writeField(context, json, "tick_width", value.tickWidth);
        JsonFieldParser.writeField(context, json, "step_size", value.stepSize);
        JsonFieldParser.writeField(context, json, "range_start", value.rangeStart);
        JsonFieldParser.writeField(context, json, "range_end", value.rangeEnd);
        JsonFieldParser.writeField(context, json, "value_format", value.valueFormat);
        JsonFieldParser.writeField(context, json, "action_url", value.actionUrl);
        JsonFieldParser.writeField(context, json, "action_title", value.actionTitle);
        JsonFieldParser.writeField(context, json, "accessibility_label", value.accessibilityLabel);
        JsonFieldParser.writeField(context, json, "accessibility_hint", value.accessibilityHint);
        JsonFieldParser.writeField(context, json, "tag", value.tag);
        // "visibility_action" is the last key written. A new template field appears in the JSON
        // only once it has its own writeField call here.
        JsonFieldParser.writeField(context, json, "visibility_action", value.visibilityAction);
        return json;
    }

    /**
     * Untyped Serializer entry. Any value that is not an ElementTemplate throws ClassCastException
     * at the cast.
     */
    @Override
    public final Object serialize(ParsingContext context, Object value) {
        return write(context, (ElementTemplate) value);
    }
}
