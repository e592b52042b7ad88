/*
 * Converts between a shape's JSON and the two SizeDefinition kinds. Reading switches on the "type"
 * string and wraps the parsed value in PlainSizeDefinition or ShapeSizeDefinition. Writing
 * switches on the Kotlin subtype and hands the inner value to the matching parser held by
 * ComponentRegistry.
 */
package valvovia

import com.yandex.div.internal.parser.JsonPropertyParser
import com.yandex.div.json.typeMismatch
import com.yandex.div.serialization.Deserializer
import com.yandex.div.serialization.ParsingContext
import com.yandex.div.serialization.Serializer
import org.json.JSONObject

/** Reads and writes a DivKit shape (SizeDefinition) by its "type": "rounded_rectangle" or "circle". */
class ShapeSerializer(private val component: ComponentRegistry) :
    Serializer<JSONObject, SizeDefinition>, Deserializer<JSONObject, SizeDefinition> {

    /**
     * A missing branch fails fast. For example, a "type" of "oval" throws typeMismatch, which
     * names the "type" key and the value that was read.
     */
    override fun deserialize(context: ParsingContext, data: JSONObject): SizeDefinition =
        when (val type = JsonPropertyParser.readString(context, data, "type")) {
            "rounded_rectangle" -> PlainSizeDefinition(component.roundedRectangleParser.value.deserialize(context, data))
            "circle" -> ShapeSizeDefinition(component.X1.value.parse(context, data))
            else -> throw typeMismatch(data, "type", type)
        }

    /**
     * The when has no else branch, so it compiles only while these two are the only SizeDefinition
     * subtypes. The returned JSON is whatever the inner parser produces.
     */
    override fun serialize(context: ParsingContext, value: SizeDefinition): JSONObject = when (value) {
        is PlainSizeDefinition -> component.roundedRectangleParser.value.serialize(context, value.value)
        is ShapeSizeDefinition -> component.X1.value.toJson(context, value.value)
    }
}
