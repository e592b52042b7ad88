/*
 * Snackbar request with a message, an optional action, Short as the default duration and a no-op
 * dismiss callback by default.
 */
package com.belroro.widget.compose.widget.utils

import androidx.compose.material.SnackbarDuration

data class ShowSnackbar(
    val message: String,
    val action: SnackbarAction? = null,
    val duration: SnackbarDuration = SnackbarDuration.Short,
    val dismissAction: suspend () -> Unit = {}
): SnackbarEvent
