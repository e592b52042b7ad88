package com.belroro.mvvm.purchase.paywall

/**
 * Screens of the paywall flow.
 */
sealed class State {
    data object Offer : State()
    data object Poll : State()
    data object SpecialOffer : State()
}
