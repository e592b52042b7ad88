/*
 * Models the template of a div size as a sealed type with one subclass per kind, and reads and
 * writes the match_parent and wrap_content templates. Each parser's deserializeTemplate reads
 * every key over the parent template's field, passing the fixed-size template parser for the two
 * bounds. Its serializeTemplate writes the same keys back with that parser, plus a literal type
 * tag. The interface methods deserialize and serialize only forward to these two functions, so
 * both entry points give the same result.
 */
package valvovia

import com.yandex.div.internal.parser.ANY_TO_BOOLEAN
import com.yandex.div.internal.parser.JsonFieldParser
import com.yandex.div.internal.parser.JsonPropertyParser
import com.yandex.div.internal.parser.NUMBER_TO_DOUBLE
import com.yandex.div.internal.parser.TYPE_HELPER_BOOLEAN
import com.yandex.div.internal.parser.TYPE_HELPER_DOUBLE
import com.yandex.div.internal.template.Field
import com.yandex.div.json.JsonTemplate
import com.yandex.div.json.expressions.Expression
import com.yandex.div.serialization.ParsingContext
import com.yandex.div.serialization.Serializer
import com.yandex.div.serialization.TemplateDeserializer
import com.yandex.div.serialization.builtInParserComponent
import com.yandex.div.serialization.restrictPropertyOverride
import org.json.JSONObject

/**
 * Template of a ValueRule (a div's size), read and written by SizeSerializer: the template of a
 * "fixed", "match_parent" or "wrap_content" size. getValue() gives the kind's own template.
 */
sealed class DivSizeTemplate : JsonTemplate<ValueRule> {
    /**
     * Each subclass returns its own value field, so a caller can reach the kind's template without
     * a when over the three subclasses.
     */
    abstract fun getValue(): JsonTemplate<*>
}

class SizeTemplateFixed(@JvmField val value: FixedUnitValueTemplate) : DivSizeTemplate() {
    override fun getValue(): JsonTemplate<*> = value
}

class SizeTemplateMatchParent(@JvmField val value: MatchParentSizeTemplate) : DivSizeTemplate() {
    override fun getValue(): JsonTemplate<*> = value
}

class SizeTemplateWrapContent(@JvmField val value: WrapContentSizeTemplate) : DivSizeTemplate() {
    override fun getValue(): JsonTemplate<*> = value
}

/** Template of a CachedHashableJson ("match_parent"): "max_size", "min_size" and "weight". */
class MatchParentSizeTemplate(
    @JvmField val maxSize: Field<FixedUnitValueTemplate>,
    @JvmField val minSize: Field<FixedUnitValueTemplate>,
    @JvmField val weight: Field<Expression<Double>>,
) : JsonTemplate<CachedHashableJson>

/** Template of a BackgroundData ("wrap_content"): "constrained", "max_size" and "min_size". */
class WrapContentSizeTemplate(
    @JvmField val constrained: Field<Expression<Boolean>>,
    @JvmField val maxSize: Field<FixedUnitValueTemplate>,
    @JvmField val minSize: Field<FixedUnitValueTemplate>,
) : JsonTemplate<BackgroundData>

/**
 * Reads and writes a MatchParentSizeTemplate. A field the JSON leaves out falls back to the parent
 * template's; the bounds are read by the registry's fixed-size template parser.
 */
class MatchParentSizeTemplateParser :
    Serializer<JSONObject, MatchParentSizeTemplate>, TemplateDeserializer<JSONObject, MatchParentSizeTemplate> {

    fun deserializeTemplate(context: ParsingContext, parent: MatchParentSizeTemplate?, json: JSONObject): MatchParentSizeTemplate {
        // The flag is read from the incoming context before restrictPropertyOverride derives the
        // context that the field reads get. Each read is therefore passed the caller's flag, not
        // the restricted context's.
        val override = context.allowPropertyOverride
        val restricted = context.restrictPropertyOverride()
        // The same fixed-size template parser reads both bounds here and writes them in
        // serializeTemplate, so max_size and min_size round-trip in one format.
        val parser = builtInParserComponent.fixedSizeTemplateParser
        // With a null parent, each fallback is null, so a missing key takes no field from a
        // parent. The weight is also converted with NUMBER_TO_DOUBLE and checked by
        // WEIGHT_VALIDATOR.
        return MatchParentSizeTemplate(
            JsonFieldParser.readOptionalField(restricted, json, "max_size", override, parent?.maxSize, parser),
            JsonFieldParser.readOptionalField(restricted, json, "min_size", override, parent?.minSize, parser),
            JsonFieldParser.readOptionalFieldWithExpression(
                restricted, json, "weight", TYPE_HELPER_DOUBLE, override, parent?.weight, NUMBER_TO_DOUBLE,
                CachedHashableJsonSerializer.WEIGHT_VALIDATOR,
            ),
        )
    }

    fun serializeTemplate(context: ParsingContext, template: MatchParentSizeTemplate): JSONObject {
        val json = JSONObject()
        val parser = builtInParserComponent.fixedSizeTemplateParser
        JsonFieldParser.writeField(context, json, "max_size", template.maxSize, parser)
        JsonFieldParser.writeField(context, json, "min_size", template.minSize, parser)
        // The template holds no kind field, so this literal is the only place the written object
        // gets its "match_parent" tag.
        JsonPropertyParser.write(context, json, "type", "match_parent")
        JsonFieldParser.writeExpressionField(context, json, "weight", template.weight)
        return json
    }

    /**
     * Forwards to deserializeTemplate, so the TemplateDeserializer entry and a direct call build
     * the same template.
     */
    override fun deserialize(context: ParsingContext, parent: MatchParentSizeTemplate?, data: JSONObject) =
        deserializeTemplate(context, parent, data)

    override fun serialize(context: ParsingContext, value: MatchParentSizeTemplate): JSONObject =
        serializeTemplate(context, value)
}

/** Reads and writes a WrapContentSizeTemplate, as MatchParentSizeTemplateParser does its template. */
class WrapContentSizeTemplateParser :
    Serializer<JSONObject, WrapContentSizeTemplate>, TemplateDeserializer<JSONObject, WrapContentSizeTemplate> {

    fun deserializeTemplate(context: ParsingContext, parent: WrapContentSizeTemplate?, json: JSONObject): WrapContentSizeTemplate {
        val override = context.allowPropertyOverride
        val restricted = context.restrictPropertyOverride()
        val parser = builtInParserComponent.fixedSizeTemplateParser
        // Unlike weight, constrained is read with a boolean type helper and ANY_TO_BOOLEAN and
        // gets no validator. The bounds use the fixed-size parser, as for match_parent.
        return WrapContentSizeTemplate(
            JsonFieldParser.readOptionalFieldWithExpression(
                restricted, json, "constrained", TYPE_HELPER_BOOLEAN, override, parent?.constrained, ANY_TO_BOOLEAN,
            ),
            JsonFieldParser.readOptionalField(restricted, json, "max_size", override, parent?.maxSize, parser),
            JsonFieldParser.readOptionalField(restricted, json, "min_size", override, parent?.minSize, parser),
        )
    }

    fun serializeTemplate(context: ParsingContext, template: WrapContentSizeTemplate): JSONObject {
        val json = JSONObject()
        val parser = builtInParserComponent.fixedSizeTemplateParser
        JsonFieldParser.writeExpressionField(context, json, "constrained", template.constrained)
        JsonFieldParser.writeField(context, json, "max_size", template.maxSize, parser)
        JsonFieldParser.writeField(context, json, "min_size", template.minSize, parser)
        // As for match_parent, the "wrap_content" tag is present only because this parser writes
        // it.
        JsonPropertyParser.write(context, json, "type", "wrap_content")
        return json
    }

    /**
     * Both interface methods forward unchanged, so the typed functions hold all the reading and
     * writing logic.
     */
    override fun deserialize(context: ParsingContext, parent: WrapContentSizeTemplate?, data: JSONObject) =
        deserializeTemplate(context, parent, data)

    override fun serialize(context: ParsingContext, value: WrapContentSizeTemplate): JSONObject =
        serializeTemplate(context, value)
}
