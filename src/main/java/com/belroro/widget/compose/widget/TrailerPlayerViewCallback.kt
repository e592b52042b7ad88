/*
 * Boolean callback whose invoke does nothing.
 */
package com.belroro.widget.compose.widget

internal object TrailerPlayerViewCallback : (Boolean) -> Unit {
	override operator fun invoke(p1: Boolean) {}
}
