package com.belroro.mvvm.purchase.paywall

/**
 * The paywall page shown for each State; screenName is the sub_page the analytics views carry.
 */
enum class ScreenState(val screenName: String) {
    STATE_OFFER("default_paywall"),
    STATE_POLL("poll"),
    STATE_SPECIAL_OFFER("special_paywall")
}
