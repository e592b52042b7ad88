/*
 * Models a DivKit text range background as either a solid color or a cloud, and converts it
 * between JSON and objects. The two per-variant serializers read fields from a JSONObject and
 * write them back, adding a "type" tag ("solid" or "cloud"). The resolver builds the same
 * Background values from a template whose open fields are filled from data. Cloud paddings always
 * go through the registry entry component.Y2, whether they are being read, written or resolved.
 */
package valvovia

import com.yandex.div.internal.parser.COLOR_INT_TO_STRING
import com.yandex.div.internal.parser.JsonExpressionParser
import com.yandex.div.internal.parser.JsonFieldResolver
import com.yandex.div.internal.parser.JsonPropertyParser
import com.yandex.div.internal.parser.NUMBER_TO_INT
import com.yandex.div.internal.parser.STRING_TO_COLOR_INT
import com.yandex.div.internal.parser.TYPE_HELPER_COLOR
import com.yandex.div.internal.parser.TYPE_HELPER_INT
import com.yandex.div.internal.template.Field
import com.yandex.div.json.JsonTemplate
import com.yandex.div.json.expressions.Expression
import com.yandex.div.serialization.Deserializer
import com.yandex.div.serialization.ParsingContext
import com.yandex.div.serialization.Serializer
import org.json.JSONObject

/** The background of a text range: a "solid" color or a "cloud" (BackgroundSerializer). */
sealed class Background {
    /**
     * Wraps a ColorValue. SolidBackgroundSerializer handles the bare ColorValue, not this wrapper.
     */
    class Solid(@JvmField val value: ColorValue) : Background()

    class Cloud(@JvmField val value: CloudBackground) : Background()
}

/** A "cloud" background: rounded ("corner_radius", >= 0) blocks of "color" around each line, grown by "paddings". */
class CloudBackground(
    @JvmField val color: Expression<Int>,
    @JvmField val cornerRadius: Expression<Long>,
    @JvmField val paddings: ExpressionInsets?,
)

/** Reads and writes a "solid" background: its "color". */
class SolidBackgroundSerializer : Serializer<JSONObject, ColorValue>, Deserializer<JSONObject, ColorValue> {
    /**
     * Only "color" is read, with the string form converted to a color Int. "type" is not checked,
     * so the caller must already have chosen this serializer.
     */
    override fun deserialize(context: ParsingContext, data: JSONObject): ColorValue =
        ColorValue(JsonExpressionParser.readExpression(context, data, "color", TYPE_HELPER_COLOR, STRING_TO_COLOR_INT))

    /**
     * Writes the color back through COLOR_INT_TO_STRING, which reverses the converter used in
     * deserialize. It then adds "type": "solid", a key that deserialize never reads.
     */
    override fun serialize(context: ParsingContext, value: ColorValue): JSONObject {
        val json = JSONObject()
        JsonExpressionParser.writeExpression(context, json, "color", value.color, COLOR_INT_TO_STRING)
        JsonPropertyParser.write(context, json, "type", "solid")
        return json
    }
}

/** Reads and writes a CloudBackground. */
class CloudBackgroundSerializer(private val component: ComponentRegistry) :
    Serializer<JSONObject, CloudBackground>, Deserializer<JSONObject, CloudBackground> {

    /**
     * corner_radius is read as a number, converted with NUMBER_TO_INT and checked by
     * CornersRadiusSerializer.RADIUS_VALIDATOR. paddings are optional and stay null when the key
     * is absent.
     */
    override fun deserialize(context: ParsingContext, data: JSONObject): CloudBackground = CloudBackground(
        JsonExpressionParser.readExpression(context, data, "color", TYPE_HELPER_COLOR, STRING_TO_COLOR_INT),
        JsonExpressionParser.readExpression(context, data, "corner_radius", TYPE_HELPER_INT, NUMBER_TO_INT, CornersRadiusSerializer.RADIUS_VALIDATOR),
        JsonPropertyParser.readOptional(context, data, "paddings", component.Y2),
    )

    /**
     * corner_radius is written without a converter. paddings use component.Y2, the same entry that
     * deserialize reads them with, and "type": "cloud" is appended last.
     */
    override fun serialize(context: ParsingContext, value: CloudBackground): JSONObject {
        val json = JSONObject()
        JsonExpressionParser.writeExpression(context, json, "color", value.color, COLOR_INT_TO_STRING)
        JsonExpressionParser.writeExpression(context, json, "corner_radius", value.cornerRadius)
        JsonPropertyParser.write(context, json, "paddings", value.paddings, component.Y2)
        JsonPropertyParser.write(context, json, "type", "cloud")
        return json
    }
}

/** Template of a text range's background: a solid or a cloud one, with the fields it sets. */
sealed class TextRangeBackgroundTemplate : JsonTemplate<Background> {
    /**
     * Each Field may be left open in the template; the resolver then takes it from the data under
     * the matching key.
     */
    class Solid(@JvmField val color: Field<Expression<Int>>) : TextRangeBackgroundTemplate()

    class Cloud(
        @JvmField val color: Field<Expression<Int>>,
        @JvmField val cornerRadius: Field<Expression<Long>>,
        @JvmField val paddings: Field<ExpressionInsets>,
    ) : TextRangeBackgroundTemplate()
}

/** Makes the Background a TextRangeBackgroundTemplate stands for, taking its open fields from the data. */
class TextRangeBackgroundTemplateResolver(private val component: ComponentRegistry) {
    /**
     * The variant of the result follows the template, not the data: a Solid template always yields
     * Background.Solid. Color and corner_radius use the same helpers and validator as
     * CloudBackgroundSerializer.deserialize. paddings stay optional, and component.Y2 is passed
     * for both of the parser arguments.
     */
    fun resolve(context: ParsingContext, template: TextRangeBackgroundTemplate, data: JSONObject): Background = when (template) {
        is TextRangeBackgroundTemplate.Solid -> Background.Solid(
            ColorValue(JsonFieldResolver.resolveExpression(context, template.color, data, "color", TYPE_HELPER_COLOR, STRING_TO_COLOR_INT)),
        )
        is TextRangeBackgroundTemplate.Cloud -> Background.Cloud(
            CloudBackground(
                JsonFieldResolver.resolveExpression(context, template.color, data, "color", TYPE_HELPER_COLOR, STRING_TO_COLOR_INT),
                JsonFieldResolver.resolveExpression(
                    context, template.cornerRadius, data, "corner_radius", TYPE_HELPER_INT, NUMBER_TO_INT, CornersRadiusSerializer.RADIUS_VALIDATOR,
                ),
                JsonFieldResolver.resolveOptional(context, template.paddings, data, "paddings", component.Y2, component.Y2),
            ),
        )
    }
}
