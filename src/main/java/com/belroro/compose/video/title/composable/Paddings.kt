/*
 * Provides Compose padding helpers that choose a spacing dimension resource from the current
 * device config flags and apply it through Modifier padding. The compact check always comes first,
 * so a device flagged both compact and tablet gets the compact spacing.
 */
package com.belroro.compose.video.title.composable

import com.belroro.R

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.belroro.widget.compose.theme.LocalDeviceConfig

@Composable
fun Modifier.withHorizontalPadding() = padding(horizontal = defaultPadding())

@Suppress("MagicNumber")
@Composable
fun Modifier.titleLinesPadding(factor: Float = 0f): Modifier {
    // The factor is added in dp to the base size, so factor 4f on a tablet gives 24dp + 4dp = 28dp
    // of top padding.
    return padding(top = titleLinesPaddingSize() + factor.dp)
}

/**
 * The title lines padding as a size: 8dp on compact screens, 24dp on tablets, 16dp otherwise.
 */
@Composable
fun titleLinesPadding(): Dp = titleLinesPaddingSize()

@Composable
private fun titleLinesPaddingSize(): Dp {
    // Because isCompact is checked before isTablet, a compact tablet resolves to spacer_8dp.
    val resId = when {
        LocalDeviceConfig.current.isCompact -> R.dimen.spacer_8dp
        LocalDeviceConfig.current.isTablet -> R.dimen.spacer_24dp
        else -> R.dimen.spacer_16dp
    }
    return dimensionResource(resId)
}

/**
 * Provides the default padding.
 */
@Composable
fun defaultPadding(): Dp {
    // Compact devices get the spacer_2dp resource, and every other device gets spacer_5dp.
    val res = if (LocalDeviceConfig.current.isCompact) R.dimen.spacer_2dp else R.dimen.spacer_5dp
    return dimensionResource(res)
}

@Composable
fun Modifier.withStartPadding() = padding(start = defaultPadding())
