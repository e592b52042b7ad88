package com.belroro.mvvm.purchase.paywall

/**
 * Events that move the paywall flow between its screens.
 */
sealed class Event {
    data object OpenPoll : Event()
    data object OpenSpecial : Event()
    data object OpenOffer : Event()
}
