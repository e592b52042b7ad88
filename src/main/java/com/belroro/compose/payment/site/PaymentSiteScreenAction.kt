/*
 * Lists the two user intents the payment-site screen sends to its view model.
 */
package com.belroro.compose.payment.site

sealed interface PaymentSiteScreenAction {
    data object OnCloseClick : PaymentSiteScreenAction
    data object OnGoSiteClick : PaymentSiteScreenAction
}
