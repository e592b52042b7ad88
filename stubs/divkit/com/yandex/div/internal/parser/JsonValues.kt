// Part of the DivKit stand-in (DivKit is not served by the registry): the reading and writing of
// single JSON values that JsonPropertyParser, JsonExpressionParser, JsonFieldParser and
// JsonFieldResolver share.
@file:JvmName("JsonValues")

package com.yandex.div.internal.parser

import com.yandex.div.json.JSONSerializable
import com.yandex.div.json.expressions.Expression
import com.yandex.div.json.invalidListItem
import com.yandex.div.json.invalidValue
import com.yandex.div.json.missingValue
import com.yandex.div.serialization.Deserializer
import com.yandex.div.serialization.ParsingContext
import com.yandex.div.serialization.Serializer
import com.yandex.div.serialization.TemplateDeserializer
import com.yandex.div.serialization.TemplateResolver
import com.yandex.div.data.EntityTemplate
import org.json.JSONArray
import org.json.JSONObject

/** The value of [key], or null when it is absent or JSON null. */
internal fun JSONObject.optValue(key: String): Any? = opt(key)?.takeUnless { it == JSONObject.NULL }

/** [raw] converted by [converter], checked by [typeHelper] and [validator]. */
@Suppress("UNCHECKED_CAST")
internal fun <T> convertValue(
    json: JSONObject,
    key: String,
    raw: Any,
    converter: Function1<*, *>?,
    typeHelper: TypeHelper<T>?,
    validator: ValueValidator<T>?,
): T {
    val converted = try {
        if (converter != null) (converter as (Any) -> Any?)(raw) else raw
    } catch (e: ClassCastException) {
        throw invalidValue(json, key, raw, e)
    } catch (e: IllegalArgumentException) {
        throw invalidValue(json, key, raw, e)
    } ?: throw invalidValue(json, key, raw)
    if (typeHelper != null && !typeHelper.isTypeValid(converted)) throw invalidValue(json, key, raw)
    val value = converted as T
    if (validator != null && !validator.isValid(value)) throw invalidValue(json, key, raw)
    return value
}

/** [raw] as an expression: a constant, or the "@{...}" text to evaluate later. */
internal fun <T> expressionOf(
    json: JSONObject,
    key: String,
    raw: Any,
    typeHelper: TypeHelper<T>,
    converter: Function1<*, *>?,
    validator: ValueValidator<T>?,
): Expression<T> {
    if (Expression.mayBeExpression(raw)) {
        return Expression.MutableExpression(key, raw as String) { value ->
            convertValue(json, key, value ?: throw invalidValue(json, key, raw), converter, typeHelper, validator)
        }
    }
    return Expression.constant(convertValue(json, key, raw, converter, typeHelper, validator))
}

/** A nested object read with [parser], a Deserializer or a TemplateDeserializer (no parent). */
@Suppress("UNCHECKED_CAST")
internal fun <T> deserializeWith(context: ParsingContext, json: JSONObject, key: String, raw: Any, parser: Lazy<*>, parent: Any? = null): T {
    val data = raw as? JSONObject ?: throw invalidValue(json, key, raw)
    return when (val p = parser.value) {
        is TemplateDeserializer<*, *> ->
            (p as TemplateDeserializer<JSONObject, EntityTemplate<*>>).deserialize(context, parent as EntityTemplate<*>?, data) as T
        is Deserializer<*, *> -> (p as Deserializer<JSONObject, Any?>).deserialize(context, data) as T
        else -> throw IllegalArgumentException("Not a parser: $p")
    }
}

/** The items of the array [raw], each read by [readItem]; a bad item fails the whole list. */
internal fun <T> readItems(json: JSONObject, key: String, raw: Any, readItem: (Any) -> T): List<T> {
    val array = raw as? JSONArray ?: throw invalidValue(json, key, raw)
    return (0 until array.length()).map { i ->
        val item = array.opt(i)?.takeUnless { it == JSONObject.NULL } ?: throw invalidListItem(json, key, i, null)
        try {
            readItem(item)
        } catch (e: RuntimeException) {
            throw invalidListItem(json, key, i, item)
        }
    }
}

@Suppress("UNCHECKED_CAST")
internal fun <T> checkList(json: JSONObject, key: String, list: List<T>, validator: ListValidator<T>?): List<T> {
    if (validator != null && !validator.isValid(list)) throw invalidValue(json, key, list)
    return list
}

/** [value] as it goes into JSON: serializer or converter output, an entity's own JSON, or as is. */
@Suppress("UNCHECKED_CAST")
internal fun toJsonValue(context: ParsingContext, value: Any?, serializer: Lazy<*>? = null, converter: Function1<*, *>? = null): Any? {
    if (value == null) return null
    if (serializer != null) return (serializer.value as Serializer<Any?, Any?>).serialize(context, value)
    if (converter != null) return (converter as (Any?) -> Any?)(value)
    return when (value) {
        is Expression<*> -> value.rawValue
        is JSONSerializable -> value.writeToJSON()
        is List<*> -> JSONArray().also { array -> value.forEach { array.put(toJsonValue(context, it)) } }
        else -> value
    }
}

/** [expression] as it goes into JSON: the converted constant, or the expression text. */
@Suppress("UNCHECKED_CAST")
internal fun toJsonExpression(expression: Expression<*>, converter: Function1<*, *>?): Any? {
    if (expression is Expression.ConstantExpression<*> && converter != null) {
        return (converter as (Any?) -> Any?)(expression.rawValue)
    }
    return expression.rawValue
}

internal fun JSONObject.putValue(key: String, value: Any?) {
    if (value != null) put(key, value)
}

/** An entity of the template [template], its open values taken from [data], by [resolver]. */
@Suppress("UNCHECKED_CAST")
internal fun <T> resolveTemplate(context: ParsingContext, template: Any?, data: JSONObject, resolver: Lazy<*>): T {
    val r = resolver.value
    return if (template is EntityTemplate<*> && r is TemplateResolver<*, *, *>) {
        (r as TemplateResolver<JSONObject, EntityTemplate<*>, Any?>).resolve(context, template, data) as T
    } else {
        template as T
    }
}

internal fun missing(json: JSONObject, key: String): Nothing = throw missingValue(json, key)
