// Stand-in for DivKit's com.yandex.div.json.expressions.ExpressionList: a list property whose
// items may be expressions.
package com.yandex.div.json.expressions

interface ExpressionList<T> {
    fun evaluate(resolver: ExpressionResolver): List<T>

    /** A list made of single expressions, each evaluated in turn. */
    class Of<T>(@JvmField val items: List<Expression<T>>) : ExpressionList<T> {
        override fun evaluate(resolver: ExpressionResolver): List<T> = items.map { it.evaluate(resolver) }

        override fun equals(other: Any?): Boolean = other is Of<*> && other.items == items
        override fun hashCode(): Int = items.hashCode()
    }
}
