/*
 * Declares the closed set of actions the splash content can send.
 */
package com.belroro.compose.splash

sealed interface SplashScreenActions {
    data object OnForceRefresh : SplashScreenActions
}
