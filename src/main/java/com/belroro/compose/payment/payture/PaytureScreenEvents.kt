/*
 * One-off events the view model emits; CloseScreen makes the screen pop the navigation stack.
 */
package com.belroro.compose.payment.payture

sealed interface PaytureScreenEvents {
    data object CloseScreen : PaytureScreenEvents
}
