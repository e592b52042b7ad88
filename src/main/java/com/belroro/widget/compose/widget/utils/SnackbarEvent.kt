/*
 * Sealed marker type for SnackbarController events; ShowSnackbar implements it.
 */
package com.belroro.widget.compose.widget.utils

sealed interface SnackbarEvent
