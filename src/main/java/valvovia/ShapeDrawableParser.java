/*
 * Converts a shape drawable between JSON and ShapeDrawableModel for the div parsing framework.
 * Reading takes color as an expression converted from a string to a color int. It reads shape with
 * read and stroke with readOptional, using the registry's shape and stroke templates. Writing
 * reverses each conversion and also stores type as "shape_drawable". The generic serialize and
 * deserialize methods only cast their argument and delegate to these two methods.
 */
package valvovia;

import com.yandex.div.internal.parser.JsonExpressionParser;
import com.yandex.div.internal.parser.JsonPropertyParser;
import com.yandex.div.internal.parser.ParsingConvertersKt;
import com.yandex.div.internal.parser.TypeHelpersKt;
import com.yandex.div.serialization.Deserializer;
import com.yandex.div.serialization.ParsingContext;
import com.yandex.div.serialization.Serializer;

import org.json.JSONException;
import org.json.JSONObject;

public final class ShapeDrawableParser implements Serializer, Deserializer {
    public final ComponentRegistry templateProvider;

    public ShapeDrawableParser(ComponentRegistry templateProvider) {
        this.templateProvider = templateProvider;
    }

    public final ShapeDrawableModel parseShapeDrawable(ParsingContext context, JSONObject json) throws JSONException {
        ComponentRegistry component = this.templateProvider;
        var color = JsonExpressionParser.readExpression(context, json, "color", TypeHelpersKt.TYPE_HELPER_COLOR, ParsingConvertersKt.STRING_TO_COLOR_INT);
        Object shape = JsonPropertyParser.read(context, json, "shape", component.shapeTemplate);
        Object stroke = JsonPropertyParser.readOptional(context, json, "stroke", component.strokeTemplate);
        // The parsed values are cast to SizeDefinition and StrokeValue, so a template that yields
        // another type fails here with ClassCastException.
        return new ShapeDrawableModel(color, ((SizeDefinition)shape), ((StrokeValue)stroke));
    }

    @Override
    public final Object deserialize(ParsingContext context, Object object) throws JSONException {
        return this.parseShapeDrawable(context, ((JSONObject)object));
    }

    public final JSONObject writeShapeDrawable(ParsingContext context, ShapeDrawableModel model) {
        ComponentRegistry component = this.templateProvider;
        JSONObject json = new JSONObject();
        JsonExpressionParser.writeExpression(context, json, "color", model.color, ParsingConvertersKt.COLOR_INT_TO_STRING);
        JsonPropertyParser.write(context, json, "shape", model.shape, component.shapeTemplate);
        JsonPropertyParser.write(context, json, "stroke", model.stroke, component.strokeTemplate);
        // The type key is written last. parseShapeDrawable never reads it, so it only labels the
        // output.
        JsonPropertyParser.write(context, json, "type", "shape_drawable");
        return json;
    }

    @Override
    public final Object serialize(ParsingContext context, Object object) {
        return this.writeShapeDrawable(context, ((ShapeDrawableModel)object));
    }
}
