/*
 * Supplies one shared composable that shows a snackbar for the given SnackbarData, styled with the
 * theme's snackbar background, content and action colors and drawn without elevation.
 */
package com.belroro.compose.catalogue.trailers

import androidx.compose.material.Snackbar
import androidx.compose.material.SnackbarData
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import com.belroro.widget.compose.theme.SnackbarActionColor
import com.belroro.widget.compose.theme.SnackbarBackgroundColor
import com.belroro.widget.compose.theme.SnackbarContentColor

/**
 * The object holds one lambda instance, built once and shared by all callers.
 */
internal object ComposableSingletonsCatalogueTrailersScreen {

    /**
     * JvmStatic makes the lambda reachable from Java as a static getter, and zero elevation
     * removes the snackbar's shadow.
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
