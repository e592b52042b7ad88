// Stand-in for DivKit's com.yandex.div.internal.parser.JsonFieldParser (DivKit is not served by the
// registry): reads and writes the fields of a template. A key may hold a value, "$name" (take the
// value from the key "name" of the data that uses the template) or be absent (the field of the
// parent template, if there is one, else left open). Required and optional fields read alike;
// the difference shows when the template is resolved (JsonFieldResolver).
package com.yandex.div.internal.parser

import com.yandex.div.internal.template.Field
import com.yandex.div.json.expressions.Expression
import com.yandex.div.serialization.ParsingContext
import org.json.JSONObject

object JsonFieldParser {

    /** The field for [key]; [readValue] turns a present, non-reference value into the field's value. */
    private fun <T> readTemplateField(
        json: JSONObject, key: String, allowOverride: Boolean, parent: Field<T>?, readValue: (Any) -> T,
    ): Field<T> {
        val raw = json.optValue(key) ?: return parent ?: Field.Null(allowOverride)
        // This stub reads a reference as a value starting with "$" under the key itself, but
        // DivKit templates mark one with a "$"-prefixed key, as in "$text": "title", which names
        // the data key title. So a "$key" entry is not read here, and a string value led by "$"
        // becomes a reference where DivKit reads it as the value.
        if (raw is String && raw.length > 1 && raw.startsWith("$")) {
            return Field.Reference(allowOverride, raw.substring(1))
        }
        return Field.Value(allowOverride, readValue(raw))
    }

    @JvmStatic
    fun <T> readField(context: ParsingContext, json: JSONObject, key: String, allowOverride: Boolean, parent: Field<T>?): Field<T> =
        readField(context, json, key, allowOverride, parent, null as Function1<Any, T>?, null)

    @JvmStatic
    fun <R, T> readField(
        context: ParsingContext, json: JSONObject, key: String, allowOverride: Boolean, parent: Field<T>?,
        converter: ((R) -> T?)?,
    ): Field<T> = readField(context, json, key, allowOverride, parent, converter, null)

    @JvmStatic
    fun <T> readField(
        context: ParsingContext, json: JSONObject, key: String, allowOverride: Boolean, parent: Field<T>?,
        validator: ValueValidator<T>?,
    ): Field<T> = readField(context, json, key, allowOverride, parent, null as Function1<Any, T>?, validator)

    @JvmStatic
    fun <R, T> readField(
        context: ParsingContext, json: JSONObject, key: String, allowOverride: Boolean, parent: Field<T>?,
        converter: ((R) -> T?)?, validator: ValueValidator<T>?,
    ): Field<T> = readTemplateField(json, key, allowOverride, parent) {
        convertValue(json, key, it, converter, null, validator)
    }

    /** A nested object field, read by [parser] (a TemplateDeserializer or a Deserializer). */
    @JvmStatic
    fun <T> readField(
        context: ParsingContext, json: JSONObject, key: String, allowOverride: Boolean, parent: Field<T>?,
        parser: Lazy<*>,
    ): Field<T> = readTemplateField(json, key, allowOverride, parent) {
        deserializeWith(context, json, key, it, parser, (parent as? Field.Value<T>)?.value)
    }

    @JvmStatic
    fun <T> readOptionalField(context: ParsingContext, json: JSONObject, key: String, allowOverride: Boolean, parent: Field<T>?): Field<T> =
        readField(context, json, key, allowOverride, parent)

    @JvmStatic
    fun <R, T> readOptionalField(
        context: ParsingContext, json: JSONObject, key: String, allowOverride: Boolean, parent: Field<T>?,
        converter: ((R) -> T?)?,
    ): Field<T> = readField(context, json, key, allowOverride, parent, converter, null)

    @JvmStatic
    fun <R, T> readOptionalField(
        context: ParsingContext, json: JSONObject, key: String, allowOverride: Boolean, parent: Field<T>?,
        converter: ((R) -> T?)?, validator: ValueValidator<T>?,
    ): Field<T> = readField(context, json, key, allowOverride, parent, converter, validator)

    @JvmStatic
    fun <T> readOptionalField(
        context: ParsingContext, json: JSONObject, key: String, allowOverride: Boolean, parent: Field<T>?,
        parser: Lazy<*>,
    ): Field<T> = readField(context, json, key, allowOverride, parent, parser)

    @JvmStatic
    fun <T> readFieldWithExpression(
        context: ParsingContext, json: JSONObject, key: String, typeHelper: TypeHelper<T>,
        allowOverride: Boolean, parent: Field<Expression<T>>?,
    ): Field<Expression<T>> = readFieldWithExpression(context, json, key, typeHelper, allowOverride, parent, null as Function1<Any, T>?, null)

    @JvmStatic
    fun <R, T> readFieldWithExpression(
        context: ParsingContext, json: JSONObject, key: String, typeHelper: TypeHelper<T>,
        allowOverride: Boolean, parent: Field<Expression<T>>?, converter: ((R) -> T?)?,
    ): Field<Expression<T>> = readFieldWithExpression(context, json, key, typeHelper, allowOverride, parent, converter, null)

    @JvmStatic
    fun <T> readFieldWithExpression(
        context: ParsingContext, json: JSONObject, key: String, typeHelper: TypeHelper<T>,
        allowOverride: Boolean, parent: Field<Expression<T>>?, validator: ValueValidator<T>?,
    ): Field<Expression<T>> = readFieldWithExpression(context, json, key, typeHelper, allowOverride, parent, null as Function1<Any, T>?, validator)

    @JvmStatic
    fun <R, T> readFieldWithExpression(
        context: ParsingContext, json: JSONObject, key: String, typeHelper: TypeHelper<T>,
        allowOverride: Boolean, parent: Field<Expression<T>>?, converter: ((R) -> T?)?, validator: ValueValidator<T>?,
    ): Field<Expression<T>> = readTemplateField(json, key, allowOverride, parent) {
        expressionOf(json, key, it, typeHelper, converter, validator)
    }

    @JvmStatic
    fun <T> readOptionalFieldWithExpression(
        context: ParsingContext, json: JSONObject, key: String, typeHelper: TypeHelper<T>,
        allowOverride: Boolean, parent: Field<Expression<T>>?,
    ): Field<Expression<T>> = readFieldWithExpression(context, json, key, typeHelper, allowOverride, parent)

    @JvmStatic
    fun <R, T> readOptionalFieldWithExpression(
        context: ParsingContext, json: JSONObject, key: String, typeHelper: TypeHelper<T>,
        allowOverride: Boolean, parent: Field<Expression<T>>?, converter: ((R) -> T?)?,
    ): Field<Expression<T>> = readFieldWithExpression(context, json, key, typeHelper, allowOverride, parent, converter, null)

    @JvmStatic
    fun <T> readOptionalFieldWithExpression(
        context: ParsingContext, json: JSONObject, key: String, typeHelper: TypeHelper<T>,
        allowOverride: Boolean, parent: Field<Expression<T>>?, validator: ValueValidator<T>?,
    ): Field<Expression<T>> = readFieldWithExpression(context, json, key, typeHelper, allowOverride, parent, null as Function1<Any, T>?, validator)

    @JvmStatic
    fun <R, T> readOptionalFieldWithExpression(
        context: ParsingContext, json: JSONObject, key: String, typeHelper: TypeHelper<T>,
        allowOverride: Boolean, parent: Field<Expression<T>>?, converter: ((R) -> T?)?, validator: ValueValidator<T>?,
    ): Field<Expression<T>> = readFieldWithExpression(context, json, key, typeHelper, allowOverride, parent, converter, validator)

    /** A list field, its items read by [parser] (a TemplateDeserializer or a Deserializer). */
    @JvmStatic
    fun <T> readListField(
        context: ParsingContext, json: JSONObject, key: String, allowOverride: Boolean, parent: Field<List<T>>?,
        parser: Lazy<*>,
    ): Field<List<T>> = readListField(context, json, key, allowOverride, parent, parser, null)

    @JvmStatic
    fun <T> readListField(
        context: ParsingContext, json: JSONObject, key: String, allowOverride: Boolean, parent: Field<List<T>>?,
        parser: Lazy<*>, validator: ListValidator<T>?,
    ): Field<List<T>> = readTemplateField(json, key, allowOverride, parent) { raw ->
        checkList(json, key, readItems(json, key, raw) { deserializeWith<T>(context, json, key, it, parser) }, validator)
    }

    @JvmStatic
    fun <T> readOptionalListField(
        context: ParsingContext, json: JSONObject, key: String, allowOverride: Boolean, parent: Field<List<T>>?,
        parser: Lazy<*>,
    ): Field<List<T>> = readListField(context, json, key, allowOverride, parent, parser, null)

    @JvmStatic
    fun <T> readOptionalListField(
        context: ParsingContext, json: JSONObject, key: String, allowOverride: Boolean, parent: Field<List<T>>?,
        parser: Lazy<*>, validator: ListValidator<T>?,
    ): Field<List<T>> = readListField(context, json, key, allowOverride, parent, parser, validator)

    /** Writes [field]: its value, or "$name" for a reference; an open field is skipped. */
    private fun writeTemplateField(json: JSONObject, key: String, field: Field<*>?, toJson: (Any?) -> Any?) {
        // A reference is written back as the value "$name" under the key itself, matching the
        // stub's reading, whereas DivKit writes the bare name under the key "$" + key.
        when (field) {
            is Field.Value<*> -> json.putValue(key, toJson(field.value))
            is Field.Reference -> json.put(key, "$" + field.reference)
            else -> Unit
        }
    }

    @JvmStatic
    fun writeField(context: ParsingContext, json: JSONObject, key: String, field: Field<*>?) =
        writeTemplateField(json, key, field) { toJsonValue(context, it) }

    @JvmStatic
    fun <T> writeField(context: ParsingContext, json: JSONObject, key: String, field: Field<T>?, converter: ((T) -> Any?)?) =
        writeTemplateField(json, key, field) { toJsonValue(context, it, converter = converter) }

    @JvmStatic
    fun writeField(context: ParsingContext, json: JSONObject, key: String, field: Field<*>?, serializer: Lazy<*>) =
        writeTemplateField(json, key, field) { toJsonValue(context, it, serializer = serializer) }

    @JvmStatic
    fun writeExpressionField(context: ParsingContext, json: JSONObject, key: String, field: Field<Expression<*>?>?) =
        writeTemplateField(json, key, field) { (it as Expression<*>?)?.let { e -> toJsonExpression(e, null) } }

    @JvmStatic
    fun <T> writeExpressionField(
        context: ParsingContext, json: JSONObject, key: String, field: Field<Expression<T>?>?, converter: ((T) -> Any?)?,
    ) = writeTemplateField(json, key, field) { (it as Expression<*>?)?.let { e -> toJsonExpression(e, converter) } }

    @JvmStatic
    fun writeListField(context: ParsingContext, json: JSONObject, key: String, field: Field<List<*>>?, serializer: Lazy<*>) =
        writeTemplateField(json, key, field) { list ->
            org.json.JSONArray().also { array ->
                (list as List<*>).forEach { array.put(toJsonValue(context, it, serializer = serializer)) }
            }
        }
}
