/*
 * Holds templates for the two shape kinds, together with the classes that read and write them as
 * JSON. ShapeTemplate wraps exactly one fields template, and its subclass is the record of which
 * kind it is. CircleTemplateParser and RoundedRectangleTemplateParser each read their fields into
 * a fields template, letting a parent template fill keys the JSON lacks, and each writes its
 * fields back followed by a "type" value. Those "type" values are the same strings ShapeSerializer
 * switches on. Every length field goes through the same ComponentRegistry reader, and every stroke
 * goes through its strokeParser.
 */
package valvovia

import com.yandex.div.internal.parser.COLOR_INT_TO_STRING
import com.yandex.div.internal.parser.JsonFieldParser
import com.yandex.div.internal.parser.JsonPropertyParser
import com.yandex.div.internal.parser.STRING_TO_COLOR_INT
import com.yandex.div.internal.parser.TYPE_HELPER_COLOR
import com.yandex.div.internal.template.Field
import com.yandex.div.json.JsonTemplate
import com.yandex.div.json.expressions.Expression
import com.yandex.div.serialization.ParsingContext
import com.yandex.div.serialization.Serializer
import com.yandex.div.serialization.TemplateDeserializer
import com.yandex.div.serialization.restrictPropertyOverride
import org.json.JSONObject

/** Template of a shape (SizeDefinition): a "circle" or a "rounded_rectangle" one, read by TemplateSerializerDeserializer. */
sealed class ShapeTemplate : JsonTemplate<SizeDefinition> {
    /**
     * Wrapping the circle fields in its own subclass lets code tell the shape kinds apart with a
     * type check.
     */
    class Circle(@JvmField val source: CircleFieldsTemplate) : ShapeTemplate()

    /**
     * This subclass plays the same role as Circle, for a rounded rectangle's fields.
     */
    class RoundedRectangle(@JvmField val request: RoundedRectangleFieldsTemplate) : ShapeTemplate()
}

/** Template of a circle (DataModel): "background_color", "radius" and "stroke"; sizes and strokes are read as entities. */
class CircleFieldsTemplate(
    @JvmField val backgroundColor: Field<Expression<Int>>,
    @JvmField val radius: Field<LengthValue>,
    @JvmField val stroke: Field<StrokeValue>,
) : JsonTemplate<DataModel>

/** Template of a RoundedRectangleShape: its color, the three fixed sizes and the stroke. */
class RoundedRectangleFieldsTemplate(
    @JvmField val backgroundColor: Field<Expression<Int>>,
    @JvmField val cornerRadius: Field<LengthValue>,
    @JvmField val itemHeight: Field<LengthValue>,
    @JvmField val itemWidth: Field<LengthValue>,
    @JvmField val stroke: Field<StrokeValue>,
) : JsonTemplate<RoundedRectangleShape>

/** Reads and writes a CircleFieldsTemplate; a field the JSON leaves out keeps the parent's. */
class CircleTemplateParser(private val component: ComponentRegistry) :
    Serializer<JSONObject, CircleFieldsTemplate>, TemplateDeserializer<JSONObject, CircleFieldsTemplate> {

    /**
     * All three fields use the optional readers, so a circle template may leave out every key and
     * still parse.
     */
    override fun deserialize(context: ParsingContext, parent: CircleFieldsTemplate?, data: JSONObject): CircleFieldsTemplate {
        // The override flag is read from the original context before the restricted copy is made,
        // and both are passed to each field reader.
        val override = context.allowPropertyOverride
        val restricted = context.restrictPropertyOverride()
        return CircleFieldsTemplate(
            JsonFieldParser.readOptionalFieldWithExpression(
                restricted, data, "background_color", TYPE_HELPER_COLOR, override, parent?.backgroundColor, STRING_TO_COLOR_INT,
            ),
            JsonFieldParser.readOptionalField(restricted, data, "radius", override, parent?.radius, component.V6),
            JsonFieldParser.readOptionalField(restricted, data, "stroke", override, parent?.stroke, component.strokeParser),
        )
    }

    /**
     * The fields go out first, followed by "type". The value "circle" must match the branch
     * ShapeSerializer uses when it reads a circle.
     */
    override fun serialize(context: ParsingContext, value: CircleFieldsTemplate): JSONObject {
        val json = JSONObject()
        JsonFieldParser.writeExpressionField(context, json, "background_color", value.backgroundColor, COLOR_INT_TO_STRING)
        JsonFieldParser.writeField(context, json, "radius", value.radius, component.V6)
        JsonFieldParser.writeField(context, json, "stroke", value.stroke, component.strokeParser)
        JsonPropertyParser.write(context, json, "type", "circle")
        return json
    }
}

/** Reads and writes a RoundedRectangleFieldsTemplate; a field the JSON leaves out keeps the parent's. */
class RoundedRectangleTemplateParser(private val component: ComponentRegistry) :
    Serializer<JSONObject, RoundedRectangleFieldsTemplate>, TemplateDeserializer<JSONObject, RoundedRectangleFieldsTemplate> {

    /**
     * Besides the color and the stroke, three length keys share one reading pattern, so they go
     * through the local size helper.
     */
    override fun deserialize(context: ParsingContext, parent: RoundedRectangleFieldsTemplate?, data: JSONObject): RoundedRectangleFieldsTemplate {
        val override = context.allowPropertyOverride
        val restricted = context.restrictPropertyOverride()
        // Only the key and the parent's field differ between the three size reads. For example,
        // size("item_height", parent?.itemHeight) reads "item_height" with the same restricted
        // context, override flag and length reader as the other two.
        fun size(key: String, parentField: Field<LengthValue>?) =
            JsonFieldParser.readOptionalField(restricted, data, key, override, parentField, component.V6)
        return RoundedRectangleFieldsTemplate(
            JsonFieldParser.readOptionalFieldWithExpression(
                restricted, data, "background_color", TYPE_HELPER_COLOR, override, parent?.backgroundColor, STRING_TO_COLOR_INT,
            ),
            size("corner_radius", parent?.cornerRadius),
            size("item_height", parent?.itemHeight),
            size("item_width", parent?.itemWidth),
            JsonFieldParser.readOptionalField(restricted, data, "stroke", override, parent?.stroke, component.strokeParser),
        )
    }

    /**
     * Keys are written in constructor order: color, the three sizes, then stroke.
     */
    override fun serialize(context: ParsingContext, value: RoundedRectangleFieldsTemplate): JSONObject {
        val json = JSONObject()
        JsonFieldParser.writeExpressionField(context, json, "background_color", value.backgroundColor, COLOR_INT_TO_STRING)
        JsonFieldParser.writeField(context, json, "corner_radius", value.cornerRadius, component.V6)
        JsonFieldParser.writeField(context, json, "item_height", value.itemHeight, component.V6)
        JsonFieldParser.writeField(context, json, "item_width", value.itemWidth, component.V6)
        JsonFieldParser.writeField(context, json, "stroke", value.stroke, component.strokeParser)
        // "rounded_rectangle" must match the string ShapeSerializer switches on, or a written
        // shape would not read back as a rounded rectangle.
        JsonPropertyParser.write(context, json, "type", "rounded_rectangle")
        return json
    }
}
