/*
 * Reads, writes and resolves the "shape_drawable" kind of drawable in two stages.
 * ShapeDrawableTemplateParser turns JSON into a ShapeDrawableFieldsTemplate whose color, shape and
 * stroke are Field values, and writes such a template back. ShapeDrawableTemplateResolver then
 * turns a ShapeDrawableTemplate plus instance data into a finished ShapeDrawableModel wrapped in
 * ShapeDrawableValue. Both classes get their shape and stroke readers from the same
 * ComponentRegistry, so the template stage and the resolve stage handle those fields the same way.
 */
package valvovia

import com.yandex.div.internal.parser.COLOR_INT_TO_STRING
import com.yandex.div.internal.parser.JsonFieldParser
import com.yandex.div.internal.parser.JsonFieldResolver
import com.yandex.div.internal.parser.JsonPropertyParser
import com.yandex.div.internal.parser.STRING_TO_COLOR_INT
import com.yandex.div.internal.parser.TYPE_HELPER_COLOR
import com.yandex.div.internal.template.Field
import com.yandex.div.json.JsonTemplate
import com.yandex.div.json.expressions.Expression
import com.yandex.div.serialization.ParsingContext
import com.yandex.div.serialization.Serializer
import com.yandex.div.serialization.TemplateDeserializer
import com.yandex.div.serialization.TemplateResolver
import com.yandex.div.serialization.restrictPropertyOverride
import org.json.JSONObject

/**
 * Template of a ShapeDrawableModel: its "color", "shape" and "stroke" fields. The shape and stroke
 * a template sets are read as entities (ShapeSerializer, StrokeValueSerializer).
 */
class ShapeDrawableFieldsTemplate(
    @JvmField val color: Field<Expression<Int>>,
    @JvmField val shape: Field<SizeDefinition>,
    @JvmField val stroke: Field<StrokeValue>,
) : JsonTemplate<ShapeDrawableModel>

/** Template of a drawable (TransitionModel): a "shape_drawable" one, whose fields are [prototype]. */
class ShapeDrawableTemplate(@JvmField val prototype: ShapeDrawableFieldsTemplate) : JsonTemplate<TransitionModel>

/** Reads and writes a ShapeDrawableFieldsTemplate; a field the JSON leaves out keeps the parent's. */
class ShapeDrawableTemplateParser(private val component: ComponentRegistry) :
    Serializer<JSONObject, ShapeDrawableFieldsTemplate>, TemplateDeserializer<JSONObject, ShapeDrawableFieldsTemplate> {

    /**
     * Color and shape go through the non-optional readers and stroke through readOptionalField, in
     * line with the model, where only stroke is nullable.
     */
    override fun deserialize(context: ParsingContext, parent: ShapeDrawableFieldsTemplate?, data: JSONObject): ShapeDrawableFieldsTemplate {
        // The flag comes from the incoming context before restrictPropertyOverride builds the
        // context that each field reader receives, and it is then passed to every reader alongside
        // that restricted context.
        val override = context.allowPropertyOverride
        val restricted = context.restrictPropertyOverride()
        return ShapeDrawableFieldsTemplate(
            JsonFieldParser.readFieldWithExpression(
                restricted, data, "color", TYPE_HELPER_COLOR, override, parent?.color, STRING_TO_COLOR_INT,
            ),
            JsonFieldParser.readField(restricted, data, "shape", override, parent?.shape, component.S6),
            JsonFieldParser.readOptionalField(restricted, data, "stroke", override, parent?.stroke, component.strokeParser),
        )
    }

    /**
     * Only the template's fields are written here; the parent link used in deserialize plays no
     * part in the output.
     */
    override fun serialize(context: ParsingContext, value: ShapeDrawableFieldsTemplate): JSONObject {
        val json = JSONObject()
        JsonFieldParser.writeExpressionField(context, json, "color", value.color, COLOR_INT_TO_STRING)
        JsonFieldParser.writeField(context, json, "shape", value.shape, component.S6)
        JsonFieldParser.writeField(context, json, "stroke", value.stroke, component.strokeParser)
        // The "type" key goes in last and marks the object as a shape_drawable for whatever reads
        // it back.
        JsonPropertyParser.write(context, json, "type", "shape_drawable")
        return json
    }
}

/** Makes the drawable a ShapeDrawableTemplate stands for, taking its open fields from the data. */
class ShapeDrawableTemplateResolver(private val component: ComponentRegistry) :
    TemplateResolver<JSONObject, ShapeDrawableTemplate, TransitionModel> {

    /**
     * Each of the three fields is filled from the template's Field or from the same key in data.
     * Stroke goes through resolveOptional, so the model's stroke may end up null, while color and
     * shape must resolve to a value.
     */
    override fun resolve(context: ParsingContext, template: ShapeDrawableTemplate, data: JSONObject): TransitionModel {
        val fields = template.prototype
        return ShapeDrawableValue(
            ShapeDrawableModel(
                JsonFieldResolver.resolveExpression(context, fields.color, data, "color", TYPE_HELPER_COLOR, STRING_TO_COLOR_INT),
                JsonFieldResolver.resolve(context, fields.shape, data, "shape", component.S6, component.S6),
                JsonFieldResolver.resolveOptional(context, fields.stroke, data, "stroke", component.strokeParser, component.strokeParser),
            ),
        )
    }
}
