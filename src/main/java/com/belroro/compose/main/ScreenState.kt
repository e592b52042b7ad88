/*
 * Holds main screen state, currently just an internet-problem flag defaulting to false.
 */
package com.belroro.compose.main

data class ScreenState(
    val isInternetProblem: Boolean = false,
)
