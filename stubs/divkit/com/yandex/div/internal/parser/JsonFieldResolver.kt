// Stand-in for DivKit's com.yandex.div.internal.parser.JsonFieldResolver (DivKit is not served by
// the registry): makes the value of one property of an entity from its template's field and the
// data that uses the template. The data's own value under [key] wins where the field allows it;
// a "$name" field takes the data's value under "name"; otherwise the template's value is used.
package com.yandex.div.internal.parser

import com.yandex.div.internal.template.Field
import com.yandex.div.json.expressions.Expression
import com.yandex.div.serialization.ParsingContext
import org.json.JSONObject

object JsonFieldResolver {

    /** Where a property's value comes from. */
    private sealed class Source {
        class FromData(val json: JSONObject, val key: String, val raw: Any) : Source()
        class FromTemplate(val value: Any?) : Source()
        object Absent : Source()
    }

    private fun source(field: Field<*>?, data: JSONObject, key: String): Source {
        if (field is Field.Reference) {
            val raw = data.optValue(field.reference) ?: return Source.Absent
            return Source.FromData(data, field.reference, raw)
        }
        val own = data.optValue(key)
        if (own != null && (field !is Field.Value<*> || field.overridable)) return Source.FromData(data, key, own)
        if (field is Field.Value<*>) return Source.FromTemplate(field.value)
        return Source.Absent
    }

    @Suppress("UNCHECKED_CAST")
    private fun <T> resolveValue(
        context: ParsingContext, field: Field<*>?, data: JSONObject, key: String,
        fromData: (JSONObject, String, Any) -> T, fromTemplate: (Any?) -> T = { it as T },
    ): T? = when (val s = source(field, data, key)) {
        is Source.FromData -> fromData(s.json, s.key, s.raw)
        is Source.FromTemplate -> fromTemplate(s.value)
        Source.Absent -> null
    }

    /** As [resolveValue] for an optional property: a bad value is logged and gives null. */
    private fun <T> resolveOptionalValue(
        context: ParsingContext, field: Field<*>?, data: JSONObject, key: String,
        fromData: (JSONObject, String, Any) -> T, fromTemplate: (Any?) -> T,
    ): T? = try {
        resolveValue(context, field, data, key, fromData, fromTemplate)
    } catch (e: RuntimeException) {
        context.logger.logError(e)
        null
    }

    @JvmStatic
    fun <T> resolve(context: ParsingContext, field: Field<T>?, data: JSONObject, key: String): T =
        resolve(context, field, data, key, null as Function1<Any, T>?)

    @JvmStatic
    fun <R, T> resolve(context: ParsingContext, field: Field<T>?, data: JSONObject, key: String, converter: ((R) -> T?)?): T =
        resolveValue(context, field, data, key, { json, k, raw -> convertValue<T>(json, k, raw, converter, null, null) })
            ?: missing(data, key)

    /** A nested object: a template value through [templateResolver], data through [entityParser]. */
    @JvmStatic
    fun <T> resolve(
        context: ParsingContext, field: Field<*>?, data: JSONObject, key: String,
        templateResolver: Lazy<*>, entityParser: Lazy<*>,
    ): T = resolveValue(
        context, field, data, key,
        { json, k, raw -> deserializeWith<T>(context, json, k, raw, entityParser) },
        { resolveTemplate<T>(context, it, data, templateResolver) },
    ) ?: missing(data, key)

    @JvmStatic
    fun <T> resolveOptional(context: ParsingContext, field: Field<T>?, data: JSONObject, key: String): T? =
        resolveOptional(context, field, data, key, null as Function1<Any, T>?)

    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun <R, T> resolveOptional(context: ParsingContext, field: Field<T>?, data: JSONObject, key: String, converter: ((R) -> T?)?): T? =
        resolveOptionalValue(context, field, data, key, { json, k, raw -> convertValue<T>(json, k, raw, converter, null, null) }, { it as T })

    @JvmStatic
    fun <T> resolveOptional(
        context: ParsingContext, field: Field<*>?, data: JSONObject, key: String,
        templateResolver: Lazy<*>, entityParser: Lazy<*>,
    ): T? = resolveOptionalValue(
        context, field, data, key,
        { json, k, raw -> deserializeWith<T>(context, json, k, raw, entityParser) },
        { resolveTemplate<T>(context, it, data, templateResolver) },
    )

    @JvmStatic
    fun <T> resolveExpression(
        context: ParsingContext, field: Field<Expression<T>>?, data: JSONObject, key: String, typeHelper: TypeHelper<T>,
    ): Expression<T> = resolveExpression(context, field, data, key, typeHelper, null as Function1<Any, T>?, null)

    @JvmStatic
    fun <R, T> resolveExpression(
        context: ParsingContext, field: Field<Expression<T>>?, data: JSONObject, key: String, typeHelper: TypeHelper<T>,
        converter: ((R) -> T?)?,
    ): Expression<T> = resolveExpression(context, field, data, key, typeHelper, converter, null)

    @JvmStatic
    fun <T> resolveExpression(
        context: ParsingContext, field: Field<Expression<T>>?, data: JSONObject, key: String, typeHelper: TypeHelper<T>,
        validator: ValueValidator<T>?,
    ): Expression<T> = resolveExpression(context, field, data, key, typeHelper, null as Function1<Any, T>?, validator)

    @JvmStatic
    fun <R, T> resolveExpression(
        context: ParsingContext, field: Field<Expression<T>>?, data: JSONObject, key: String, typeHelper: TypeHelper<T>,
        converter: ((R) -> T?)?, validator: ValueValidator<T>?,
    ): Expression<T> = resolveValue(
        context, field, data, key,
        { json, k, raw -> expressionOf(json, k, raw, typeHelper, converter, validator) },
    ) ?: missing(data, key)

    @JvmStatic
    fun <T> resolveOptionalExpression(
        context: ParsingContext, field: Field<Expression<T>>?, data: JSONObject, key: String, typeHelper: TypeHelper<T>,
    ): Expression<T>? = resolveOptionalExpression(context, field, data, key, typeHelper, null as Function1<Any, T>?, null)

    @JvmStatic
    fun <R, T> resolveOptionalExpression(
        context: ParsingContext, field: Field<Expression<T>>?, data: JSONObject, key: String, typeHelper: TypeHelper<T>,
        converter: ((R) -> T?)?,
    ): Expression<T>? = resolveOptionalExpression(context, field, data, key, typeHelper, converter, null)

    @JvmStatic
    fun <T> resolveOptionalExpression(
        context: ParsingContext, field: Field<Expression<T>>?, data: JSONObject, key: String, typeHelper: TypeHelper<T>,
        validator: ValueValidator<T>?,
    ): Expression<T>? = resolveOptionalExpression(context, field, data, key, typeHelper, null as Function1<Any, T>?, validator)

    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun <R, T> resolveOptionalExpression(
        context: ParsingContext, field: Field<Expression<T>>?, data: JSONObject, key: String, typeHelper: TypeHelper<T>,
        converter: ((R) -> T?)?, validator: ValueValidator<T>?,
    ): Expression<T>? = resolveOptionalValue(
        context, field, data, key,
        { json, k, raw -> expressionOf(json, k, raw, typeHelper, converter, validator) },
        { it as Expression<T> },
    )

    @JvmStatic
    fun <R, T> resolveOptionalExpression(
        context: ParsingContext, field: Field<Expression<T>>?, data: JSONObject, key: String, typeHelper: TypeHelper<T>,
        converter: ((R) -> T?)?, validator: ValueValidator<T>?, default: Expression<T>,
    ): Expression<T> = resolveOptionalExpression(context, field, data, key, typeHelper, converter, validator) ?: default

    @JvmStatic
    fun <R, T> resolveOptionalExpression(
        context: ParsingContext, field: Field<Expression<T>>?, data: JSONObject, key: String, typeHelper: TypeHelper<T>,
        converter: ((R) -> T?)?, default: Expression<T>,
    ): Expression<T> = resolveOptionalExpression(context, field, data, key, typeHelper, converter, null) ?: default

    @JvmStatic
    fun <T> resolveOptionalExpression(
        context: ParsingContext, field: Field<Expression<T>>?, data: JSONObject, key: String, typeHelper: TypeHelper<T>,
        validator: ValueValidator<T>?, default: Expression<T>,
    ): Expression<T> = resolveOptionalExpression(context, field, data, key, typeHelper, null as Function1<Any, T>?, validator) ?: default

    @JvmStatic
    fun <T> resolveOptionalExpression(
        context: ParsingContext, field: Field<Expression<T>>?, data: JSONObject, key: String, typeHelper: TypeHelper<T>,
        default: Expression<T>,
    ): Expression<T> = resolveOptionalExpression(context, field, data, key, typeHelper, null as Function1<Any, T>?, null) ?: default

    /** A list: template items through [templateResolver], data items through [entityParser]. */
    @JvmStatic
    fun <T> resolveList(
        context: ParsingContext, field: Field<*>?, data: JSONObject, key: String,
        templateResolver: Lazy<*>, entityParser: Lazy<*>,
    ): List<T> = resolveList(context, field, data, key, templateResolver, entityParser, null)

    @JvmStatic
    fun <T> resolveList(
        context: ParsingContext, field: Field<*>?, data: JSONObject, key: String,
        templateResolver: Lazy<*>, entityParser: Lazy<*>, validator: ListValidator<T>?,
    ): List<T> {
        val list = resolveValue(
            context, field, data, key,
            { json, k, raw -> readItems(json, k, raw) { deserializeWith<T>(context, json, k, it, entityParser) } },
            { templates -> (templates as List<*>).map { resolveTemplate<T>(context, it, data, templateResolver) } },
        ) ?: missing(data, key)
        return checkList(data, key, list, validator)
    }

    @JvmStatic
    fun <T> resolveOptionalList(
        context: ParsingContext, field: Field<*>?, data: JSONObject, key: String,
        templateResolver: Lazy<*>, entityParser: Lazy<*>,
    ): List<T>? = resolveOptionalList(context, field, data, key, templateResolver, entityParser, null)

    @JvmStatic
    fun <T> resolveOptionalList(
        context: ParsingContext, field: Field<*>?, data: JSONObject, key: String,
        templateResolver: Lazy<*>, entityParser: Lazy<*>, validator: ListValidator<T>?,
    ): List<T>? = try {
        if (source(field, data, key) == Source.Absent) null
        else resolveList(context, field, data, key, templateResolver, entityParser, validator)
    } catch (e: RuntimeException) {
        context.logger.logError(e)
        null
    }
}
