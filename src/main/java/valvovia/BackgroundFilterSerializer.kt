/*
 * Converts background filter models to and from JSON, picking the handler from the model's subtype
 * when writing and from the "type" property when reading. Blur filters go through the registry's
 * blur filter serializer. The RTL mirror filter has no properties and is written as a bare type
 * tag. The untyped overrides cast their arguments and forward to the typed methods.
 */
package valvovia

import com.yandex.div.internal.parser.JsonPropertyParser
import com.yandex.div.json.typeMismatch
import com.yandex.div.serialization.Deserializer
import com.yandex.div.serialization.ParsingContext
import com.yandex.div.serialization.Serializer
import org.json.JSONObject

class BackgroundFilterSerializer(val dependencies: ComponentRegistry) : Serializer<Any, Any>,
    Deserializer<Any, Any> {
    fun serialize(context: ParsingContext, data: BackgroundFilterModel): JSONObject {
        // The when lists both subtypes with no else, so a new BackgroundFilterModel subtype needs
        // a branch here and in deserialize.
        return when (data) {
            is BlurFilterModel -> dependencies.blurFilterSerializer.value.serialize(context, data.value)
            is RtlMirrorFilterModel -> {
                dependencies.rtlMirrorSerializer.value
                val json = JSONObject()
                JsonPropertyParser.write(context, json, "type", "rtl_mirror")
                json
            }
        }
    }

    fun deserialize(context: ParsingContext, data: JSONObject): BackgroundFilterModel {
        val type: String =
            JsonPropertyParser.readString(context, data, "type")
        // A template registered under this name decides the kind over the literal type. For
        // example, a "soft_blur" template holding a BlurFilterModel sends the JSON to the blur
        // branch, with the template's data as the starting values.
        val backgroundFilter =
            context.templates.get(type) as? BackgroundFilterModel
        return when (
            when (backgroundFilter) {
                null -> type
                is BlurFilterModel -> "blur"
                is RtlMirrorFilterModel -> "rtl_mirror"
            }
        ) {
            "blur" -> {
                val blurSerializer =
                    dependencies.blurFilterSerializer.value
                val preresolved = when (backgroundFilter) {
                    null -> null
                    is BlurFilterModel -> backgroundFilter.value
                    is RtlMirrorFilterModel -> backgroundFilter.value
                } as BlurFilterData?
                BlurFilterModel(
                    blurSerializer.deserialize(
                        context,
                        preresolved,
                        data
                    )
                )
            }
            "rtl_mirror" -> {
                // the RTL mirror filter has no properties to read from the template or the JSON
                dependencies.rtlMirrorSerializer.value
                RtlMirrorFilterModel(
                    RtlMirrorFilterData()
                )
            }
            else -> throw typeMismatch(data, "type", type)
        }
    }

    /**
     * A null context fails the non-null assertion, and an input that is not a JSONObject fails the
     * cast, both before any parsing.
     */
    override fun deserialize(ctx: ParsingContext?, json: Any?): Any =
        deserialize(ctx!!, (json as JSONObject))

    override fun serialize(ctx: ParsingContext?, value: Any?): Any =
        serialize(ctx!!, (value as BackgroundFilterModel))
}
