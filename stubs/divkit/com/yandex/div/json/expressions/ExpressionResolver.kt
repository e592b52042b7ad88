// Stand-in for DivKit's com.yandex.div.json.expressions.ExpressionResolver: evaluates the
// "@{...}" expressions of a card against its variables.
package com.yandex.div.json.expressions

interface ExpressionResolver {
    /** The value of [rawExpression] (as written in the card), turned into T by [convert]. */
    fun <T> evaluate(rawExpression: String, convert: (Any?) -> T): T
}
