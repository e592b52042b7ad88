/*
 * Enumerates eleven screen states: welcome, email and phone input, sign-in and sign-up password,
 * no phone account, payment, social email and the error cases.
 */
package com.belroro.mvvm.auth.united

enum class ScreenState {
    STATE_WELCOME,
    STATE_INPUT_EMAIL,
    STATE_INPUT_PHONE,
    STATE_SIGN_IN_PASSWORD,
    STATE_SIGN_UP_PASSWORD,
    STATE_NO_PHONE_ACC,
    STATE_PAYMENT,
    STATE_ERROR_DELETED,
    STATE_ERROR_NETWORK,
    STATE_SOCIAL_EMAIL,
    STATE_SOCIAL_EMAIL_ERROR,
}
