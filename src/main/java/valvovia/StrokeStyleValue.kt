package valvovia

import com.yandex.div.internal.parser.JsonPropertyParser
import com.yandex.div.json.JsonTemplate
import com.yandex.div.serialization.Deserializer
import com.yandex.div.serialization.ParsingContext
import com.yandex.div.serialization.Serializer
import org.json.JSONObject

/**
 * A DivKit stroke's line style ("style"): "solid" (the default, ExpressionDefaults13) or "dashed".
 * Neither kind carries fields; DashedStroke is the dashed one, read by StrokeStyleSerializer.
 */
sealed class StrokeStyleValue {
    class Solid(@JvmField val value: SolidStrokeStyle) : StrokeStyleValue()

    class Dashed(@JvmField val value: DashedStroke) : StrokeStyleValue()
}

/** The "solid" stroke style: it has no properties of its own. */
class SolidStrokeStyle

/** Reads and writes a SolidStrokeStyle: only its "type", "solid". */
class SolidStrokeSerializer : Serializer<JSONObject, SolidStrokeStyle>, Deserializer<JSONObject, SolidStrokeStyle> {
    override fun serialize(context: ParsingContext, value: SolidStrokeStyle): JSONObject =
        JSONObject().also { JsonPropertyParser.write(context, it, "type", "solid") }

    override fun deserialize(context: ParsingContext, data: JSONObject): SolidStrokeStyle = SolidStrokeStyle()
}

/** Template of a StrokeStyleValue: a solid or a dashed style (neither has fields). */
sealed class StrokeTemplate : JsonTemplate<StrokeStyleValue> {
    class Solid : StrokeTemplate()

    class Dashed : StrokeTemplate()
}

/** Makes the StrokeStyleValue a StrokeTemplate stands for. */
class StrokeTemplateResolver {
    fun resolve(template: StrokeTemplate): StrokeStyleValue = when (template) {
        is StrokeTemplate.Solid -> StrokeStyleValue.Solid(SolidStrokeStyle())
        is StrokeTemplate.Dashed -> StrokeStyleValue.Dashed(DashedStroke())
    }
}
