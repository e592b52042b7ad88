/*
 * Converts DivKit pivots between JSON and their model and template forms. The fixed and relative
 * serializers handle finished pivot values. PivotTemplateResolver merges a parsed template with
 * instance data into a Pivot. The template serializers write template fields and read fixed ones
 * for PivotSerializer. PivotPercentageSerializer reads a transform whose two axes go through the
 * shared pivot parser, with a fixed unit defaulting to dp.
 */
package valvovia

import com.yandex.div.internal.parser.JsonExpressionParser
import com.yandex.div.internal.parser.JsonFieldParser
import com.yandex.div.internal.parser.JsonFieldResolver
import com.yandex.div.internal.parser.JsonPropertyParser
import com.yandex.div.internal.parser.NUMBER_TO_DOUBLE
import com.yandex.div.internal.parser.NUMBER_TO_INT
import com.yandex.div.internal.parser.TYPE_HELPER_DOUBLE
import com.yandex.div.internal.parser.TYPE_HELPER_INT
import com.yandex.div.internal.parser.TypeHelper
import com.yandex.div.json.expressions.Expression
import com.yandex.div.serialization.Deserializer
import com.yandex.div.serialization.ParsingContext
import com.yandex.div.serialization.Serializer
import com.yandex.div.serialization.TemplateResolver
import com.yandex.div.serialization.builtInParserComponent
import com.yandex.div.serialization.restrictPropertyOverride
import com.yandex.div2.DivSizeUnit
import org.json.JSONObject

/**
 * Checks that a parsed "unit" is a DivSizeUnit. The fixed serializer, the resolver and the
 * template reader all share it, so all three accept the same units.
 */
private val UNIT_TYPE_HELPER: TypeHelper<DivSizeUnit> = TypeHelper.from(DivSizeUnit.DP) { it is DivSizeUnit }

/** Reads and writes a PivotFixed: type "fixed", "unit" (dp when absent) and the optional "value". */
class PivotFixedSerializer : Serializer<JSONObject, PivotFixed>, Deserializer<JSONObject, PivotFixed> {
    override fun serialize(context: ParsingContext, value: PivotFixed): JSONObject {
        val json = JSONObject()
        // The "type" tag marks a fixed pivot, which is the key PivotSerializer's deserialize
        // branches on.
        JsonPropertyParser.write(context, json, "type", "fixed")
        JsonExpressionParser.writeExpression(context, json, "unit", value.unit, DivSizeUnit.TO_STRING)
        JsonExpressionParser.writeExpression(context, json, "value", value.value)
        return json
    }

    /**
     * A missing "unit" becomes the dp constant rather than null, while a missing "value" stays
     * null. A "value" number is converted through NUMBER_TO_INT.
     */
    override fun deserialize(context: ParsingContext, data: JSONObject): PivotFixed = PivotFixed(
        JsonExpressionParser.readOptionalExpression(
            context, data, "unit", UNIT_TYPE_HELPER, DivSizeUnit.FROM_STRING, PivotFixed.UNIT_DEFAULT,
        ),
        JsonExpressionParser.readOptionalExpression(context, data, "value", TYPE_HELPER_INT, NUMBER_TO_INT),
    )
}

/** Reads and writes a PivotRelative: type "relative" and its "value" (a percentage). */
class PivotRelativeSerializer : Serializer<JSONObject, PivotRelative>, Deserializer<JSONObject, PivotRelative> {
    override fun serialize(context: ParsingContext, value: PivotRelative): JSONObject {
        val json = JSONObject()
        JsonPropertyParser.write(context, json, "type", "relative")
        JsonExpressionParser.writeExpression(context, json, "value", value.value)
        return json
    }

    /**
     * "value" is read with readExpression, not the optional reader used in the fixed case, and it
     * has no default. A number is converted to a double.
     */
    override fun deserialize(context: ParsingContext, data: JSONObject): PivotRelative =
        PivotRelative(JsonExpressionParser.readExpression(context, data, "value", TYPE_HELPER_DOUBLE, NUMBER_TO_DOUBLE))
}

/** Makes the Pivot a PivotTemplate describes, taking the values it leaves open from the data. */
class PivotTemplateResolver : TemplateResolver<JSONObject, PivotTemplate, Pivot> {
    /**
     * Each field resolves the template's Field against data under the same key, using the same
     * helpers and converters as the direct deserializers, so a pivot read through a template
     * agrees with one read directly. An unresolved fixed unit falls back to dp.
     */
    override fun resolve(context: ParsingContext, template: PivotTemplate, data: JSONObject): Pivot = when (template) {
        is PivotTemplate.Fixed -> Pivot.Fixed(
            PivotFixed(
                JsonFieldResolver.resolveOptionalExpression(
                    context, template.value.unit, data, "unit", UNIT_TYPE_HELPER, DivSizeUnit.FROM_STRING, PivotFixed.UNIT_DEFAULT,
                ),
                JsonFieldResolver.resolveOptionalExpression(context, template.value.value, data, "value", TYPE_HELPER_INT, NUMBER_TO_INT),
            ),
        )
        is PivotTemplate.Relative -> Pivot.Relative(
            PivotRelative(
                JsonFieldResolver.resolveExpression(context, template.value.value, data, "value", TYPE_HELPER_DOUBLE, NUMBER_TO_DOUBLE),
            ),
        )
    }
}

/** Reads and writes the fields of a PivotFixedTemplate ("unit", "value"), for PivotSerializer. */
class PivotFixedTemplateSerializer {
    fun writeFixedValue(context: ParsingContext, value: PivotFixedTemplate): JSONObject {
        val json = JSONObject()
        JsonPropertyParser.write(context, json, "type", "fixed")
        JsonFieldParser.writeExpressionField(context, json, "unit", value.unit, DivSizeUnit.TO_STRING)
        JsonFieldParser.writeExpressionField(context, json, "value", value.value)
        return json
    }

    /** Fields absent from [data] fall back to [parent]'s. */
    fun readFixedValue(context: ParsingContext, parent: PivotFixedTemplate?, data: JSONObject): PivotFixedTemplate {
        // Captured before narrowing, so both field reads get the narrowed context together with
        // the caller's own allowPropertyOverride flag.
        val allowOverride = context.allowPropertyOverride
        val restricted = context.restrictPropertyOverride()
        return PivotFixedTemplate(
            JsonFieldParser.readOptionalFieldWithExpression(
                restricted, data, "unit", UNIT_TYPE_HELPER, allowOverride, parent?.unit, DivSizeUnit.FROM_STRING,
            ),
            JsonFieldParser.readOptionalFieldWithExpression(
                restricted, data, "value", TYPE_HELPER_INT, allowOverride, parent?.value, NUMBER_TO_INT,
            ),
        )
    }
}

/** Writes the field of a PivotRelativeTemplate ("value"), for PivotSerializer. */
class PivotRelativeTemplateSerializer {
    fun writeRelativeValue(context: ParsingContext, value: PivotRelativeTemplate): JSONObject {
        val json = JSONObject()
        // PivotSerializer parses the relative "value" itself, so this class only writes.
        JsonPropertyParser.write(context, json, "type", "relative")
        JsonFieldParser.writeExpressionField(context, json, "value", value.value)
        return json
    }
}

/**
 * Reads and writes a PivotPercentage, a transform: "pivot_x" and "pivot_y" (each a Pivot, 50% when
 * absent) and the optional "rotation".
 */
class PivotPercentageSerializer : Serializer<JSONObject, PivotPercentage>, Deserializer<JSONObject, PivotPercentage> {
    override fun serialize(context: ParsingContext, value: PivotPercentage): JSONObject {
        val json = JSONObject()
        // Both axes go through the shared pivot entity parser, the same one Pivot.writeToJSON
        // uses.
        JsonPropertyParser.write(context, json, "pivot_x", value.pivotX, builtInParserComponent.pivotJsonEntityParser)
        JsonPropertyParser.write(context, json, "pivot_y", value.pivotY, builtInParserComponent.pivotJsonEntityParser)
        JsonExpressionParser.writeExpression(context, json, "rotation", value.value)
        return json
    }

    /**
     * An absent axis becomes a 50% relative pivot, so both axes default to the centre. Rotation
     * stays null when absent.
     */
    override fun deserialize(context: ParsingContext, data: JSONObject): PivotPercentage = PivotPercentage(
        JsonPropertyParser.readOptional(context, data, "pivot_x", builtInParserComponent.pivotJsonEntityParser) ?: centre(),
        JsonPropertyParser.readOptional(context, data, "pivot_y", builtInParserComponent.pivotJsonEntityParser) ?: centre(),
        JsonExpressionParser.readOptionalExpression(context, data, "rotation", TYPE_HELPER_DOUBLE, NUMBER_TO_DOUBLE),
    )

    /**
     * A new pivot is built on each call, so the two defaulted axes are separate objects, each with
     * its own cached hash.
     */
    private fun centre(): Pivot = Pivot.Relative(PivotRelative(Expression.constant(50.0)))
}
