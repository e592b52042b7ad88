/*
 * Immutable search-screen snapshot whose defaults describe an idle, empty screen with speech
 * enabled.
 */
package com.belroro.compose.search

data class ScreenState(
    val speechSearchEnabled: Boolean = true,
    val isRefreshing: Boolean = false,
    val searchQuery: String = "",
    val contentState: ContentState = ContentState.Content.Empty,
)
