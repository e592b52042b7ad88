/*
 * A no-argument callback whose every invocation throws NullPointerException.
 */
package com.belroro.widget.compose.widget.brands.dazn

private class FighterCardHorizontalConstraintLayoutBlock : Function0<Unit> {
    override operator fun invoke(): Unit = throw NullPointerException()
}
