// Stand-in for DivKit's com.yandex.div.internal.parser.JsonExpressionParser (DivKit is not served
// by the registry): reads and writes properties that may hold "@{...}" expressions.
package com.yandex.div.internal.parser

import com.yandex.div.json.expressions.Expression
import com.yandex.div.json.expressions.ExpressionList
import com.yandex.div.serialization.ParsingContext
import org.json.JSONArray
import org.json.JSONObject

object JsonExpressionParser {

    @JvmStatic
    fun <T> readExpression(context: ParsingContext, json: JSONObject, key: String, typeHelper: TypeHelper<T>): Expression<T> =
        readExpression(context, json, key, typeHelper, null as Function1<Any, T>?, null)

    @JvmStatic
    fun <R, T> readExpression(
        context: ParsingContext, json: JSONObject, key: String, typeHelper: TypeHelper<T>, converter: ((R) -> T?)?,
    ): Expression<T> = readExpression(context, json, key, typeHelper, converter, null)

    @JvmStatic
    fun <T> readExpression(
        context: ParsingContext, json: JSONObject, key: String, typeHelper: TypeHelper<T>, validator: ValueValidator<T>?,
    ): Expression<T> = readExpression(context, json, key, typeHelper, null as Function1<Any, T>?, validator)

    @JvmStatic
    fun <R, T> readExpression(
        context: ParsingContext, json: JSONObject, key: String, typeHelper: TypeHelper<T>,
        converter: ((R) -> T?)?, validator: ValueValidator<T>?,
    ): Expression<T> {
        val raw = json.optValue(key) ?: missing(json, key)
        return expressionOf(json, key, raw, typeHelper, converter, validator)
    }

    @JvmStatic
    fun <T> readOptionalExpression(context: ParsingContext, json: JSONObject, key: String, typeHelper: TypeHelper<T>): Expression<T>? =
        readOptionalExpression(context, json, key, typeHelper, null as Function1<Any, T>?, null)

    @JvmStatic
    fun <R, T> readOptionalExpression(
        context: ParsingContext, json: JSONObject, key: String, typeHelper: TypeHelper<T>, converter: ((R) -> T?)?,
    ): Expression<T>? = readOptionalExpression(context, json, key, typeHelper, converter, null)

    @JvmStatic
    fun <T> readOptionalExpression(
        context: ParsingContext, json: JSONObject, key: String, typeHelper: TypeHelper<T>, validator: ValueValidator<T>?,
    ): Expression<T>? = readOptionalExpression(context, json, key, typeHelper, null as Function1<Any, T>?, validator)

    /** An absent value gives null; a bad one is logged and gives null. */
    @JvmStatic
    fun <R, T> readOptionalExpression(
        context: ParsingContext, json: JSONObject, key: String, typeHelper: TypeHelper<T>,
        converter: ((R) -> T?)?, validator: ValueValidator<T>?,
    ): Expression<T>? {
        val raw = json.optValue(key) ?: return null
        return try {
            expressionOf(json, key, raw, typeHelper, converter, validator)
        } catch (e: RuntimeException) {
            context.logger.logError(e)
            null
        }
    }

    /** As above, with [default] where the value is absent or bad. */
    @JvmStatic
    fun <R, T> readOptionalExpression(
        context: ParsingContext, json: JSONObject, key: String, typeHelper: TypeHelper<T>,
        converter: ((R) -> T?)?, validator: ValueValidator<T>?, default: Expression<T>,
    ): Expression<T> = readOptionalExpression(context, json, key, typeHelper, converter, validator) ?: default

    @JvmStatic
    fun <R, T> readOptionalExpression(
        context: ParsingContext, json: JSONObject, key: String, typeHelper: TypeHelper<T>,
        converter: ((R) -> T?)?, default: Expression<T>,
    ): Expression<T> = readOptionalExpression(context, json, key, typeHelper, converter, null) ?: default

    @JvmStatic
    fun <T> readOptionalExpression(
        context: ParsingContext, json: JSONObject, key: String, typeHelper: TypeHelper<T>,
        validator: ValueValidator<T>?, default: Expression<T>,
    ): Expression<T> = readOptionalExpression(context, json, key, typeHelper, null as Function1<Any, T>?, validator) ?: default

    @JvmStatic
    fun <T> readOptionalExpression(
        context: ParsingContext, json: JSONObject, key: String, typeHelper: TypeHelper<T>, default: Expression<T>,
    ): Expression<T> = readOptionalExpression(context, json, key, typeHelper, null as Function1<Any, T>?, null) ?: default

    /** Writes [expression] (skipped when null): a constant through [converter], else its text. */
    @JvmStatic
    fun writeExpression(context: ParsingContext, json: JSONObject, key: String, expression: Expression<*>?) {
        if (expression != null) json.putValue(key, toJsonExpression(expression, null))
    }

    @JvmStatic
    fun <T> writeExpression(
        context: ParsingContext, json: JSONObject, key: String, expression: Expression<T>?, converter: ((T) -> Any?)?,
    ) {
        if (expression != null) json.putValue(key, toJsonExpression(expression, converter))
    }

    /** Writes [list] (skipped when null) as an array: each item a constant through [converter], else its text. */
    @JvmStatic
    fun <T> writeExpressionList(
        context: ParsingContext, json: JSONObject, key: String, list: ExpressionList<T>?, converter: ((T) -> Any?)?,
    ) {
        val items = (list as? ExpressionList.Of<T>)?.items ?: return
        json.put(key, JSONArray().also { array -> items.forEach { array.put(toJsonExpression(it, converter)) } })
    }
}
