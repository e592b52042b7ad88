// Stand-in for DivKit's com.yandex.div.internal.parser.JsonPropertyParser (DivKit is not served by
// the registry): reads and writes plain (non-expression) properties of an entity's JSON.
// A parser argument is a Lazy holding a Deserializer (reading) or a Serializer (writing).
package com.yandex.div.internal.parser

import com.yandex.div.serialization.ParsingContext
import org.json.JSONObject

object JsonPropertyParser {

    @JvmStatic
    fun readString(context: ParsingContext, json: JSONObject, key: String): String =
        read(context, json, key)

    @JvmStatic
    fun <T> read(context: ParsingContext, json: JSONObject, key: String): T =
        read(context, json, key, null as Function1<Any, T>?, null)

    @JvmStatic
    fun <R, T> read(context: ParsingContext, json: JSONObject, key: String, converter: ((R) -> T?)?): T =
        read(context, json, key, converter, null)

    @JvmStatic
    fun <R, T> read(
        context: ParsingContext, json: JSONObject, key: String,
        converter: ((R) -> T?)?, validator: ValueValidator<T>?,
    ): T {
        val raw = json.optValue(key) ?: missing(json, key)
        return convertValue(json, key, raw, converter, null, validator)
    }

    @JvmStatic
    fun <T> read(context: ParsingContext, json: JSONObject, key: String, parser: Lazy<*>): T {
        val raw = json.optValue(key) ?: missing(json, key)
        return deserializeWith(context, json, key, raw, parser)
    }

    @JvmStatic
    fun <T> readOptional(context: ParsingContext, json: JSONObject, key: String): T? =
        readOptional(context, json, key, null as Function1<Any, T>?, null)

    @JvmStatic
    fun <R, T> readOptional(context: ParsingContext, json: JSONObject, key: String, converter: ((R) -> T?)?): T? =
        readOptional(context, json, key, converter, null)

    /** An absent value gives null; a bad one is logged and gives null. */
    @JvmStatic
    fun <R, T> readOptional(
        context: ParsingContext, json: JSONObject, key: String,
        converter: ((R) -> T?)?, validator: ValueValidator<T>?,
    ): T? {
        val raw = json.optValue(key) ?: return null
        return try {
            convertValue(json, key, raw, converter, null, validator)
        } catch (e: RuntimeException) {
            context.logger.logError(e)
            null
        }
    }

    @JvmStatic
    fun <T> readOptional(context: ParsingContext, json: JSONObject, key: String, parser: Lazy<*>): T? {
        val raw = json.optValue(key) ?: return null
        return try {
            deserializeWith<T>(context, json, key, raw, parser)
        } catch (e: RuntimeException) {
            context.logger.logError(e)
            null
        }
    }

    @JvmStatic
    fun <T> readList(context: ParsingContext, json: JSONObject, key: String, parser: Lazy<*>): List<T> =
        readList(context, json, key, parser, null)

    @JvmStatic
    fun <T> readList(
        context: ParsingContext, json: JSONObject, key: String,
        parser: Lazy<*>, validator: ListValidator<T>?,
    ): List<T> {
        val raw = json.optValue(key) ?: missing(json, key)
        val items = readItems(json, key, raw) { deserializeWith<T>(context, json, key, it, parser) }
        return checkList(json, key, items, validator)
    }

    @JvmStatic
    fun <T> readOptionalList(context: ParsingContext, json: JSONObject, key: String, parser: Lazy<*>): List<T>? =
        readOptionalList(context, json, key, parser, null)

    @JvmStatic
    fun <T> readOptionalList(
        context: ParsingContext, json: JSONObject, key: String,
        parser: Lazy<*>, validator: ListValidator<T>?,
    ): List<T>? {
        if (json.optValue(key) == null) return null
        return try {
            readList(context, json, key, parser, validator)
        } catch (e: RuntimeException) {
            context.logger.logError(e)
            null
        }
    }

    /** Writes [value] (skipped when null): entities as their JSON, lists as arrays. */
    @JvmStatic
    fun write(context: ParsingContext, json: JSONObject, key: String, value: Any?) {
        json.putValue(key, toJsonValue(context, value))
    }

    @JvmStatic
    fun <T> write(context: ParsingContext, json: JSONObject, key: String, value: T?, converter: ((T) -> Any?)?) {
        json.putValue(key, toJsonValue(context, value, converter = converter))
    }

    @JvmStatic
    fun write(context: ParsingContext, json: JSONObject, key: String, value: Any?, serializer: Lazy<*>) {
        json.putValue(key, toJsonValue(context, value, serializer = serializer))
    }

    @JvmStatic
    fun writeList(context: ParsingContext, json: JSONObject, key: String, list: List<*>?, serializer: Lazy<*>) {
        if (list == null) return
        json.put(key, org.json.JSONArray().also { array ->
            list.forEach { array.put(toJsonValue(context, it, serializer = serializer)) }
        })
    }
}
