package com.belroro.compose.settings.account.parentcontrol.pincode

/**
 * Which page the PIN screen shows.
 */
enum class SettingsPinScreenState {
    UNKNOWN,
    SHOW_PIN_PAD,
    ENTER_OLD_PASSWORD,
    SET_PIN_CODE,
    SHOW_RECOVER,
    SHOW_RECOVER_ERROR,
    SHOW_CONGRATS,
}
