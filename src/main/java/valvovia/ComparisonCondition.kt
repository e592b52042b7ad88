/*
 * Models a typed value as a sealed set of eight wrappers, each holding one value that carries an
 * expression. value() unwraps whichever wrapper this is. matches() evaluates this side with one
 * resolver and the other side with a second resolver, then compares the results. hash() builds a
 * content hash once and caches it, and writeToJSON() passes this object to builtInParserComponent
 * for serialization.
 */
package valvovia

import com.yandex.div.data.Hashable
import com.yandex.div.json.JSONSerializable
import com.yandex.div.json.expressions.ExpressionResolver
import com.yandex.div.serialization.BuiltInParsingContext
import com.yandex.div.serialization.builtInParserComponent

import org.json.JSONObject

/**
 * A DivKit typed value: one kind of "string", "integer", "number", "color", "boolean", "url",
 * "dict" or "array" (DivKit's schema order), read and written by ComparisonConditionSerializer.
 * Each subclass wraps a value with an expression. Both value() and hash() must cover every
 * subclass.
 */
sealed class ComparisonCondition : JSONSerializable, Hashable {

    /**
     * Set by hash() on its first call and never reset in this class, so later hash() calls return
     * the stored number even if the wrapped value has changed.
     */
    @JvmField
    var hashCache: Int? = null

    /**
     * Returns the wrapper itself, not its evaluated expression; matches() casts this result on the
     * other side to check its kind.
     */
    fun value(): Any = when (this) {
        is ObjectCondition -> value
        is LongCondition -> value
        is DoubleCondition -> value
        is ColorCondition -> value
        is BooleanCondition -> value
        is HashableCondition -> value
        is ExpressionCondition -> value
        is OtherCondition -> value
    }

    fun matches(state: ComparisonCondition?, state1Resolver: ExpressionResolver, state2Resolver: ExpressionResolver): Boolean {
        if (state == null) return false
        return when (this) {
            is ObjectCondition -> {
                // The cast is the kind check: if the other value is not of this branch's type, the
                // result is false before any expression is evaluated.
                val other = state.value() as? StringTypedValue ?: return false
                value.expression.evaluate(state1Resolver) == other.expression.evaluate(state2Resolver)
            }
            is LongCondition -> {
                // Both results go through toLong, so an Int 5 on one side equals a Long 5 on the
                // other.
                val other = state.value() as? LongValue ?: return false
                (value.expression.evaluate(state1Resolver) as Number).toLong() ==
                    (other.expression.evaluate(state2Resolver) as Number).toLong()
            }
            is DoubleCondition -> {
                // Compared as primitive doubles, so 0.0 equals -0.0 and NaN matches nothing, not
                // even NaN.
                val other = state.value() as? NumberTypedValue ?: return false
                (value.expression.evaluate(state1Resolver) as Number).toDouble() ==
                    (other.expression.evaluate(state2Resolver) as Number).toDouble()
            }
            is ColorCondition -> {
                // Colors are compared by their Int form after evaluation.
                val other = state.value() as? ColorExpression ?: return false
                (value.expression.evaluate(state1Resolver) as Number).toInt() ==
                    (other.expression.evaluate(state2Resolver) as Number).toInt()
            }
            is BooleanCondition -> {
                // The casts to Boolean throw if either expression evaluates to something else.
                val other = state.value() as? ExpressionValue2 ?: return false
                (value.expression.evaluate(state1Resolver) as Boolean) ==
                    (other.expression.evaluate(state2Resolver) as Boolean)
            }
            is HashableCondition -> {
                val other = state.value() as? HashableExpression ?: return false
                value.value.evaluate(state1Resolver) == other.value.evaluate(state2Resolver)
            }
            is ExpressionCondition -> {
                // Dict results here and array results below are compared with equals on the
                // evaluated objects.
                val other = state.value() as? ExpressionValue3 ?: return false
                value.expression.evaluate(state1Resolver) == other.expression.evaluate(state2Resolver)
            }
            is OtherCondition -> {
                val other = state.value() as? OtherValue ?: return false
                value.expression.evaluate(state1Resolver) == other.expression.evaluate(state2Resolver)
            }
        }
    }

    override fun hash(): Int {
        hashCache?.let { return it }
        val valueHash = when (this) {
            is ObjectCondition -> value.hash()
            is LongCondition -> value.hash()
            is DoubleCondition -> value.hash()
            is ColorCondition -> value.hash()
            is BooleanCondition -> value.hash()
            is HashableCondition -> value.hash()
            is ExpressionCondition -> value.hash()
            is OtherCondition -> value.hash()
        }
        // Adding the subclass's class hash makes the kind part of the result: for classHash 100
        // and valueHash 7 the cached hash is 107, and the Int sum wraps on overflow.
        val classHash = this::class.hashCode()
        val result = classHash + valueHash
        hashCache = result
        return result
    }

    override fun writeToJSON(): JSONObject {
        return builtInParserComponent.e9.value.serialize(BuiltInParsingContext, this)
    }
}

/** The "string" kind. */
class ObjectCondition(@JvmField val value: StringTypedValue) : ComparisonCondition()

/** The "integer" kind. */
class LongCondition(@JvmField val value: LongValue) : ComparisonCondition()

/** The "number" kind. */
class DoubleCondition(@JvmField val value: NumberTypedValue) : ComparisonCondition()

/** The "color" kind. */
class ColorCondition(@JvmField val value: ColorExpression) : ComparisonCondition()

/** The "boolean" kind. */
class BooleanCondition(@JvmField val value: ExpressionValue2) : ComparisonCondition()

/** The "url" kind. */
class HashableCondition(@JvmField val value: HashableExpression) : ComparisonCondition()

/** The "dict" kind. */
class ExpressionCondition(@JvmField val value: ExpressionValue3) : ComparisonCondition()

/** The "array" kind. */
class OtherCondition(@JvmField val value: OtherValue) : ComparisonCondition()
