/*
 * Converts a circle shape model to and from JSON. parse reads background_color as an optional
 * color expression, radius through the registry's radius parser (falling back to a default when
 * absent) and stroke through the stroke parser. toJson writes the same three keys plus a type of
 * "circle". deserialize and serialize only cast their argument and delegate to parse and toJson.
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

public final class CircleSerializer implements Serializer, Deserializer {
    /**
     * Supplies the radius and stroke parsers, so reading and writing use the same converters for
     * these two fields.
     */
    public final ComponentRegistry templateContext;

    public CircleSerializer(ComponentRegistry componentRegistry) {
        this.templateContext = componentRegistry;
    }

    /**
     * A missing radius falls back to DataModel.SHAPE_DEFAULT_VALUE, so the radius is never null.
     * Background color and stroke may stay absent.
     */
    public final DataModel parse(ParsingContext parsingContext, JSONObject jSONObject) throws JSONException {
        LengthValue readOptional;
        // Fields are read in order: background color, radius (with default), stroke
        return new DataModel(JsonExpressionParser.readOptionalExpression(parsingContext, jSONObject, "background_color", TypeHelpersKt.TYPE_HELPER_COLOR, ParsingConvertersKt.STRING_TO_COLOR_INT),
                (readOptional = (LengthValue) JsonPropertyParser.readOptional(parsingContext, jSONObject, "radius", this.templateContext.radiusParser)) == null ? DataModel.SHAPE_DEFAULT_VALUE : readOptional,
                (StrokeValue) JsonPropertyParser.readOptional(parsingContext, jSONObject, "stroke", this.templateContext.strokeParser));
    }

    /**
     * The three model fields are written under the same keys that parse reads, so the output can
     * be fed back into parse.
     */
    public final JSONObject toJson(ParsingContext parsingContext, DataModel dataModel) {
        JSONObject jSONObject = new JSONObject();
        JsonExpressionParser.writeExpression(parsingContext, jSONObject, "background_color", dataModel.expression, ParsingConvertersKt.COLOR_INT_TO_STRING);
        JsonPropertyParser.write(parsingContext, jSONObject, "radius", dataModel.shape, this.templateContext.radiusParser);
        JsonPropertyParser.write(parsingContext, jSONObject, "stroke", dataModel.border, this.templateContext.strokeParser);
        // Marks the object as a circle. parse never reads this key, so it only matters to whatever
        // chooses the shape type from the JSON.
        JsonPropertyParser.write(parsingContext, jSONObject, "type", "circle");
        return jSONObject;
    }

    @Override
    public final Object deserialize(ParsingContext parsingContext, Object obj) throws JSONException {
        // A non-JSONObject argument fails the cast with a ClassCastException before any parsing is
        // done.
        return parse(parsingContext, (JSONObject) obj);
    }

    @Override
    public final Object serialize(ParsingContext parsingContext, Object obj) {
        // The argument must be a DataModel, or the cast throws.
        return toJson(parsingContext, (DataModel) obj);
    }
}
