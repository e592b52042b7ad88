/*
 * Callback whose every invocation throws a NullPointerException and returns nothing.
 */
package com.belroro.compose.settings.account.parentcontrol.pincode.composables

internal class TabletPortThrowingContent : () -> Unit {
    override fun invoke() {
        throw NullPointerException()
    }
}
