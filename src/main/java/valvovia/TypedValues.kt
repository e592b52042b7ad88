package valvovia

import com.yandex.div.data.Hashable
import com.yandex.div.internal.parser.COLOR_INT_TO_STRING
import com.yandex.div.json.JSONSerializable
import com.yandex.div.json.expressions.Expression
import com.yandex.div.serialization.builtInParserComponent
import com.yandex.div.serialization.builtInParsingContext
import org.json.JSONArray
import org.json.JSONObject

/*
 * The payloads of the typed-value union (ComparisonCondition) that no other class holds: each is
 * one "value" expression, written with its "type" by ComparisonConditionSerializer. The boolean,
 * url and dict payloads are ExpressionValue2, HashableExpression and ExpressionValue3.
 */

/** A "string" typed value. */
class StringTypedValue(@JvmField val expression: Expression<String>) : JSONSerializable, Hashable {
    private var cachedHash: Int? = null
    override fun hash(): Int = cachedHash ?: (StringTypedValue::class.hashCode() + expression.hashCode()).also { cachedHash = it }
    override fun writeToJSON(): JSONObject = builtInParserComponent.e9.value.writeValue(builtInParsingContext, "string", expression)
}

/** An "integer" typed value. */
class LongValue(@JvmField val expression: Expression<Long>) : JSONSerializable, Hashable {
    private var cachedHash: Int? = null
    override fun hash(): Int = cachedHash ?: (LongValue::class.hashCode() + expression.hashCode()).also { cachedHash = it }
    override fun writeToJSON(): JSONObject = builtInParserComponent.e9.value.writeValue(builtInParsingContext, "integer", expression)
}

/** A "number" typed value. */
class NumberTypedValue(@JvmField val expression: Expression<Double>) : JSONSerializable, Hashable {
    private var cachedHash: Int? = null
    override fun hash(): Int = cachedHash ?: (NumberTypedValue::class.hashCode() + expression.hashCode()).also { cachedHash = it }
    override fun writeToJSON(): JSONObject = builtInParserComponent.e9.value.writeValue(builtInParsingContext, "number", expression)
}

/** A "color" typed value (an ARGB int, written as "#AARRGGBB"). */
class ColorExpression(@JvmField val expression: Expression<Int>) : JSONSerializable, Hashable {
    private var cachedHash: Int? = null
    override fun hash(): Int = cachedHash ?: (ColorExpression::class.hashCode() + expression.hashCode()).also { cachedHash = it }
    override fun writeToJSON(): JSONObject =
        builtInParserComponent.e9.value.writeValue(builtInParsingContext, "color", expression, COLOR_INT_TO_STRING)
}

/** An "array" typed value. */
class OtherValue(@JvmField val expression: Expression<JSONArray>) : JSONSerializable, Hashable {
    private var cachedHash: Int? = null
    override fun hash(): Int = cachedHash ?: (OtherValue::class.hashCode() + expression.hashCode()).also { cachedHash = it }
    override fun writeToJSON(): JSONObject = builtInParserComponent.e9.value.writeValue(builtInParsingContext, "array", expression)
}
