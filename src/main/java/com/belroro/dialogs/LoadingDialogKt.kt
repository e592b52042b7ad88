/*
 * Draws the loading overlay: a full-size box tinted with BaseOverlay at 24% alpha, with a spinner
 * in the center. JvmName fixes the JVM class name as LoadingDialogKt.
 */
@file:JvmName("LoadingDialogKt")

package com.belroro.dialogs

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import com.belroro.R
import com.belroro.widget.compose.theme.BaseOverlay
import com.belroro.widget.compose.theme.ProgressColor

@Composable
fun LoadingIndicator(
    modifier: Modifier = Modifier
) {
    // The caller's modifier comes first, then fillMaxSize stretches the box over all the space it
    // is given, so the tint covers that whole area behind the centered spinner.
    Box(
        modifier = modifier
            .fillMaxSize()
            .background(color = BaseOverlay.copy(alpha = 0.24f)),
        contentAlignment = Alignment.Center
    ) {
        // Sized from R.dimen.indicator_size. The served material version draws no separate track.
        CircularProgressIndicator(
            modifier = Modifier
                .size(dimensionResource(id = R.dimen.indicator_size)),
            color = ProgressColor,
        )
    }
}
