/*
 * A stateless SnackbarEvent, and as a data object every reference is the same instance.
 */
package com.belroro.widget.compose.widget.utils

data object HideSnackbar : SnackbarEvent
