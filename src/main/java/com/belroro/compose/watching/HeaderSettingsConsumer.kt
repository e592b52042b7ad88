/*
 * Read side: observe the header state and send chosen menu actions back.
 */
package com.belroro.compose.watching

import kotlinx.coroutines.flow.StateFlow

interface HeaderSettingsConsumer {
    val state: StateFlow<HeaderSettingsState>
    suspend fun sendAction(action: MenuActions)
}
