/*
 * Label and suspending handler for a snackbar's action.
 */
package com.belroro.widget.compose.widget.utils

data class SnackbarAction(
    val name: String,
    val action: suspend () -> Unit
)
