/*
 * Enumerates the screens the PIN settings view can show, plus UNKNOWN.
 */
package com.belroro.mvvm.settings.account.parentcontrol.pincode

enum class SettingsPinScreenState {
    SHOW_PIN_PAD,
    SHOW_CONGRATS,
    SHOW_RECOVER,
    UNKNOWN
}
