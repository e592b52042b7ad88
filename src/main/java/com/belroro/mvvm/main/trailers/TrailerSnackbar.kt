/*
 * Material snackbar drawn with the trailer theme's background, action and content colours and no
 * elevation. It shows whatever message and action the given SnackbarData holds.
 */
package com.belroro.mvvm.main.trailers

import androidx.compose.material.Snackbar
import androidx.compose.material.SnackbarData
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import com.belroro.widget.compose.theme.SnackbarActionColor
import com.belroro.widget.compose.theme.SnackbarBackgroundColor
import com.belroro.widget.compose.theme.SnackbarContentColor

@Composable
internal fun TrailerSnackbar(data: SnackbarData) {
    Snackbar(
        snackbarData = data,
        backgroundColor = SnackbarBackgroundColor,
        actionColor = SnackbarActionColor, contentColor = SnackbarContentColor,
        elevation = 0.dp
    )
}
