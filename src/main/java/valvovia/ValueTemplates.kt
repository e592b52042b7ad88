package valvovia

import com.yandex.div.internal.parser.JsonPropertyParser
import com.yandex.div.serialization.ParsingContext
import org.json.JSONObject

/*
 * The value template union that JsonSerializableTemplate2 is the base of, written from
 * ValueTemplateResolver: an empty variant, and an int variant whose template is the built
 * IndexTemplate ("value", an int expression not negative).
 */

/** Empty variant: no fields (its template is the empty EmptyTemplate). */
class EmptyValueTemplate(@JvmField val value: EmptyTemplate) : JsonSerializableTemplate2()

/** Int variant: "value" as an int expression. */
class IntValueTemplate(@JvmField val value: IndexTemplate) : JsonSerializableTemplate2()

/** The entity that ValueTemplateResolver builds from a JsonSerializableTemplate2. */
sealed class ValueEntity

/** Entity of the empty variant. */
class EmptyValueEntity(@JvmField val value: EmptyEntity) : ValueEntity()

/** Entity of the int variant: the built IndexValue. */
class IntValueEntity(@JvmField val value: IndexValue) : ValueEntity()

/** Writes a JsonSerializableTemplate2 by its variant (field `w2` of ComponentRegistry). */
class JsonTemplateWriter {
    fun write(context: ParsingContext, value: JsonSerializableTemplate2): JSONObject = when (value) {
        is IntValueTemplate -> IntegerTemplateSerializer.writeIntegerTemplate(context, value.value)
        is EmptyValueTemplate -> JSONObject().also { JsonPropertyParser.write(context, it, "type", EMPTY_TYPE) }
        else -> throw IllegalArgumentException("Unknown value template: $value")
    }

    companion object {
        /** Wire name of the empty variant (a guess: no file shows it). */
        const val EMPTY_TYPE = "empty"
    }
}
