/*
 * Immutable indicator snapshot: progress toward delay, both in milliseconds.
 */
package com.belroro.compose.general.banner

data class GeneralBannerIndicatorState(val progress: Long = 0, val delay: Long = 7000) {
    companion object {
        val DEFAULT = GeneralBannerIndicatorState()
    }
}
