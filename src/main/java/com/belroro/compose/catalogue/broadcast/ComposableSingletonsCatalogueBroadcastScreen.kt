/*
 * Provides one shared composable that draws a snackbar for the given SnackbarData, using the
 * theme's snackbar background, content and action colors and no elevation.
 */
package com.belroro.compose.catalogue.broadcast

import androidx.compose.material.Snackbar
import androidx.compose.material.SnackbarData
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import com.belroro.widget.compose.theme.SnackbarActionColor
import com.belroro.widget.compose.theme.SnackbarBackgroundColor
import com.belroro.widget.compose.theme.SnackbarContentColor

/**
 * As an object, it creates the lambda once and reuses that one instance for every caller.
 */
internal object ComposableSingletonsCatalogueBroadcastScreen {

    /**
     * JvmStatic exposes the lambda to Java as a static getter, and 0.dp elevation draws the
     * snackbar flat with no shadow.
     */
    @kotlin.jvm.JvmStatic
    public val screenLambda: @Composable (SnackbarData) -> Unit = { data ->
        Snackbar(
            snackbarData = data,
            backgroundColor = SnackbarBackgroundColor,
            contentColor = SnackbarContentColor,
            actionColor = SnackbarActionColor,
            elevation = 0.dp
        )
    }
}
