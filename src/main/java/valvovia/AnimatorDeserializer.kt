/*
 * Converts animator entities to and from JSON, choosing a parser by the "type" string. Serializing
 * picks the parser from the entity's subclass. Deserializing reads "type", builds color or number
 * animators directly, and treats any other name as a template to resolve.
 */
package valvovia

import com.yandex.div.internal.parser.JsonPropertyParser
import com.yandex.div.json.typeMismatch
import com.yandex.div.serialization.Deserializer
import com.yandex.div.serialization.ParsingContext
import com.yandex.div.serialization.Serializer

import org.json.JSONObject

class AnimatorDeserializer(val components: ComponentRegistry) : Serializer<AnimatorEntity, JSONObject>, Deserializer<JSONObject, AnimatorEntity> {
  fun toJson(context: ParsingContext, o: AnimatorEntity): JSONObject {
    if (o is ColorAnimatorEntity) {
      return (components.j2.value as ColorAnimatorParser).toJson(context, o.value)
    }
    if (o is NumberAnimatorEntity) {
      return (components.e5.value as NumberAnimatorParser).toJson(context, o.value)
    }
    // An AnimatorEntity that is neither a color nor a number animator reaches this call instead of
    // returning JSON.
    OperatorChecks.noWhenBranchMatched()
  }

  override fun deserialize(context: ParsingContext, values: JSONObject) : AnimatorEntity {
    var type: String = JsonPropertyParser.readString(context, values, "type")
    var template = if (type.equals("color_animator")) {
      ColorAnimatorEntity((components.j2.value as ColorAnimatorParser).fromJson(context, values))
    } else if (type.equals("number_animator")) {
      NumberAnimatorEntity((components.e5.value as NumberAnimatorParser).fromJson(context, values))
    } else {
      // If the name finds a template that is not an AnimatorTemplate, this fails with a type
      // mismatch on the "type" key; a matching template is resolved against the same JSON object.
      val templateGiven = (context.templates.getOrThrow(type, values) as? AnimatorTemplate) ?: throw typeMismatch(values, "type", type)
      (components.v1.value as AnimatorTemplateResolver).resolve(context, templateGiven, values)
    }

      return template
   }

  override fun serialize(context: ParsingContext, o: AnimatorEntity) : JSONObject {
    return toJson(context, o)
  }
}
