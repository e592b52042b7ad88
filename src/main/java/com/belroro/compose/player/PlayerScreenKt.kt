/*
 * A composition local for the current PlayerScreen, which throws if it is read without a provider.
 */
package com.belroro.compose.player

import androidx.compose.runtime.compositionLocalOf

val LocalPlayerScreen =
    compositionLocalOf<PlayerScreen> { error("LocalPlayerScreen was not provided") }
