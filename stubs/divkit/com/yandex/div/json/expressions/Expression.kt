// Stand-in for DivKit's com.yandex.div.json.expressions.Expression (DivKit is not served by the
// registry): a property value that is either a constant or an "@{...}" expression evaluated
// against the card's variables by an ExpressionResolver.
package com.yandex.div.json.expressions

abstract class Expression<T> {

    abstract fun evaluate(resolver: ExpressionResolver): T

    /** The value as written in the card: the constant itself, or the expression text. */
    abstract val rawValue: Any

    /** A fixed value. */
    class ConstantExpression<T>(private val value: T) : Expression<T>() {
        override fun evaluate(resolver: ExpressionResolver): T = value
        override val rawValue: Any get() = value as Any

        override fun equals(other: Any?): Boolean = other is ConstantExpression<*> && other.value == value
        override fun hashCode(): Int = value.hashCode()
    }

    /**
     * An expression as written in the card ([rawExpression], holding "@{...}"), read for [key].
     * Each evaluation asks the resolver for its current value and turns it into T with [convert].
     */
    class MutableExpression<T>(
        val key: String,
        val rawExpression: String,
        private val convert: (Any?) -> T,
    ) : Expression<T>() {
        override fun evaluate(resolver: ExpressionResolver): T = resolver.evaluate(rawExpression, convert)
        override val rawValue: Any get() = rawExpression

        override fun equals(other: Any?): Boolean =
            other is MutableExpression<*> && other.key == key && other.rawExpression == rawExpression
        override fun hashCode(): Int = 31 * key.hashCode() + rawExpression.hashCode()
    }

    companion object {
        @JvmStatic
        fun <T> constant(value: T): Expression<T> = ConstantExpression(value)

        /** Whether [value] read from a card is an expression rather than a constant. */
        @JvmStatic
        fun mayBeExpression(value: Any?): Boolean = value is String && value.contains("@{")
    }
}
