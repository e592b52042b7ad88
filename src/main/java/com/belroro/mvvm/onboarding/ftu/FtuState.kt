/*
 * Enumerates five onboarding states, the last of them being UNKNOWN.
 */
package com.belroro.mvvm.onboarding.ftu

enum class FtuState {
    CONGRATS,
    PROFILE,
    RATE,
    FINISH,
    UNKNOWN,
}
