/*
 * Inputs that the form content passes to the view model's accept. The data objects are signals
 * without payload, while OnReceivedMessage and OnReceivedUrl carry the received text.
 */
package com.belroro.compose.payment.payture

sealed interface PaytureScreenActions {
    data object OnSupportClick : PaytureScreenActions
    data object OnReceivedError : PaytureScreenActions
    data class OnReceivedMessage(val message: String) : PaytureScreenActions
    data class OnReceivedUrl(val url: String) : PaytureScreenActions
    data object OnTryAgain : PaytureScreenActions
    data object OnInputNewCard : PaytureScreenActions
    data object OnTryUpgradeWithNewCard : PaytureScreenActions
    data object CancelPayment : PaytureScreenActions
    data object OnTryUpgradeAgain : PaytureScreenActions
}
