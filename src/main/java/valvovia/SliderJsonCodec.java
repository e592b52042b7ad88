/*
 * writeSlider, reached through serialize, writes a DivStrokeData's fields into a new JSONObject,
 * and deserialize reads them back into a new DivStrokeData using the registry's parsers. margins
 * goes through marginsParser, both track keys share trackStyleParser, and end and start go through
 * the expression reader and writer.
 */
package valvovia;

import com.yandex.div.internal.parser.JsonExpressionParser;
import com.yandex.div.internal.parser.JsonPropertyParser;
import com.yandex.div.internal.parser.ParsingConvertersKt;
import com.yandex.div.internal.parser.TypeHelper;
import com.yandex.div.internal.parser.TypeHelpersKt;
import com.yandex.div.serialization.Deserializer;
import com.yandex.div.serialization.ParsingContext;
import com.yandex.div.serialization.Serializer;

import kotlin.jvm.functions.Function1;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Converts DivStrokeData to and from JSON. Writing and reading use the same five keys, so renaming a
 * key on only one side breaks round trips.
 */
public final class SliderJsonCodec implements Serializer, Deserializer {
  public final ComponentRegistry componentRegistry;

  public SliderJsonCodec(ComponentRegistry componentRegistry) {
    this.componentRegistry = componentRegistry;
  }

  public final JSONObject writeSlider(ParsingContext context, DivStrokeData value) {
    JSONObject json = new JSONObject();
    // Field-to-key map: endValue to end, shadowStyle to margins, startValue to start, offsetX to
    // track_active_style and offsetY to track_inactive_style.
    JsonExpressionParser.writeExpression(context, json, "end", value.endValue);
    ExpressionInsets margins = value.shadowStyle;
    ComponentRegistry registry = this.componentRegistry;
    JsonPropertyParser.write(context, json, "margins", margins, registry.marginsParser);
    JsonExpressionParser.writeExpression(context, json, "start", value.startValue);
    TransitionModel trackActiveStyle = value.offsetX;
    kotlin.Lazy<DrawableSerializer> trackStyleParser = registry.trackStyleParser;
    JsonPropertyParser.write(
        context,
        json,
        "track_active_style",
        trackActiveStyle,
        trackStyleParser);
    JsonPropertyParser.write(
        context,
        json,
        "track_inactive_style",
        value.offsetY,
        trackStyleParser);
    return json;
  }

  @Override
  public final Object deserialize(ParsingContext context, Object data) throws JSONException {
    JSONObject json = (JSONObject) data;
    // end and start are read with TYPE_HELPER_INT and NUMBER_TO_INT, so both expressions are typed
    // as integers.
    TypeHelper helper = TypeHelpersKt.TYPE_HELPER_INT;
    Function1 function = ParsingConvertersKt.NUMBER_TO_INT;
    ComponentRegistry registry = this.componentRegistry;
    kotlin.Lazy<DrawableSerializer> trackStyleParser = registry.trackStyleParser;
    // The constructor arguments are positional: end, margins, start, active track, inactive track.
    // The two track styles share one type, so reordering DivStrokeData's parameters without
    // changing this call would swap them silently.
    return new DivStrokeData(
        JsonExpressionParser.readOptionalExpression(
            context,
            json,
            "end",
            helper,
            function),
        (ExpressionInsets) JsonPropertyParser.readOptional(context, json, "margins", registry.marginsParser),
        JsonExpressionParser.readOptionalExpression(
            context,
            json,
            "start",
            helper,
            function),
        (TransitionModel) JsonPropertyParser.readOptional(
            context,
            json,
            "track_active_style",
            trackStyleParser),
        (TransitionModel) JsonPropertyParser.readOptional(
            context,
            json,
            "track_inactive_style",
            trackStyleParser));
  }

  /**
   * value must be a DivStrokeData; any other type throws ClassCastException.
   */
  @Override
  public final Object serialize(ParsingContext context, Object value) {
    return writeSlider(context, (DivStrokeData) value);
  }
}
