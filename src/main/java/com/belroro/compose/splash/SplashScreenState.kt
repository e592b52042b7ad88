/*
 * Holds the splash UI flags; DEFAULT is the all-false starting state.
 */
package com.belroro.compose.splash

data class SplashScreenState(

    val progressVisibility: Boolean = false,

    val isProxy: Boolean = false

) {
    companion object {
        val DEFAULT = SplashScreenState()
    }
}
