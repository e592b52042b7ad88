/*
 * Lays out a positive button, an optional extra slot and a negative button in one of three
 * arrangements, chosen from the width flags in LocalDeviceConfig: a vertical stack, a centred row
 * with the negative button pinned to the trailing edge, or a weighted row with the negative button
 * underneath. isPrimary only swaps whether the positive button comes before or after the extra
 * slot, and the negative button is always last or at the end edge.
 */
package com.belroro.widget.compose.widget

import com.belroro.R

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.widthIn
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import com.belroro.widget.compose.theme.LocalDeviceConfig

/**
 * The caller's modifier is applied only to the outer Box, and every inner container starts from a
 * fresh Modifier. Passing null for additionalContent drops that slot, and the default
 * negativeButton emits nothing.
 */
@Composable
fun AdaptiveButtonsV2(
    modifier: Modifier,
    isPrimary: Boolean = true,
    positiveButton: @Composable () -> Unit,
    negativeButton: @Composable () -> Unit = {},
    additionalContent: @Composable (() -> Unit)? = null,
) {
    // The when below checks compact first, so a config reporting both flags as true gets the
    // stacked layout, and one reporting neither gets the medium layout.
    val isCompactScreen = LocalDeviceConfig.current.isCompactWidth
    val isExpandedScreen = LocalDeviceConfig.current.isExpandedWidth

    Box(
        modifier = modifier,
    ) {
        when {
            // Compact width: all buttons stacked in one column
            isCompactScreen -> {
                Column(
                    verticalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.space_m)),
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    // Call order is the visual top-to-bottom order, so isPrimary = false puts the
                    // extra content above the positive button.
                    if (isPrimary) {
                        positiveButton()
                        additionalContent?.invoke()
                    } else {
                        additionalContent?.invoke()
                        positiveButton()
                    }
                    negativeButton()
                }
            }
            // Expanded width: centered row, negative button pinned to the end
            isExpandedScreen -> {
                // The full-width Box centres the row on the whole width, while the negative button
                // is a separate child aligned to the end of the same Box. It is therefore outside
                // the row's space_xl spacing and shares the row's area instead of sitting beside
                // it.
                Box(modifier = Modifier.fillMaxWidth()) {
                    Row(
                        modifier = Modifier.align(Alignment.Center),
                        horizontalArrangement = Arrangement.spacedBy(
                            dimensionResource(R.dimen.space_xl),
                            Alignment.CenterHorizontally,
                        ),
                        verticalAlignment = Alignment.Top,
                    ) {
                        if (isPrimary) {
                            Box(modifier = Modifier.widthIn(max = dimensionResource(R.dimen.button_s))) {
                                positiveButton()
                            }
                            // Unlike the medium branch, this wrapper Box is emitted even when
                            // additionalContent is null, so the row still has two children.
                            Box(modifier = Modifier.widthIn(max = dimensionResource(R.dimen.button_s))) {
                                additionalContent?.invoke()
                            }
                        } else {
                            Box(modifier = Modifier.widthIn(max = dimensionResource(R.dimen.button_s))) {
                                additionalContent?.invoke()
                            }
                            Box(modifier = Modifier.widthIn(max = dimensionResource(R.dimen.button_s))) {
                                positiveButton()
                            }
                        }
                    }
                    Box(modifier = Modifier.align(Alignment.CenterEnd)) {
                        negativeButton()
                    }
                }
            }
            // Medium width: weighted row with the negative button below it
            else -> {
                Column(
                    modifier = Modifier.fillMaxWidth(),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    // Each present slot gets weight(1f), so the row's width is split equally
                    // between them, and widthIn caps each share at button_s. With
                    // additionalContent null, only the positive button is weighted.
                    Row(
                        horizontalArrangement = Arrangement.spacedBy(
                            dimensionResource(R.dimen.space_xl),
                            Alignment.CenterHorizontally,
                        ),
                        verticalAlignment = Alignment.Top,
                    ) {
                        if (isPrimary) {
                            Box(modifier = Modifier.widthIn(max = dimensionResource(R.dimen.button_s)).weight(1f)) {
                                positiveButton()
                            }
                            // The null check removes the slot entirely, so no space_xl gap or
                            // weighted share is reserved for it.
                            if (additionalContent != null) {
                                Box(modifier = Modifier.widthIn(max = dimensionResource(R.dimen.button_s)).weight(1f)) {
                                    additionalContent()
                                }
                            }
                        } else {
                            if (additionalContent != null) {
                                Box(modifier = Modifier.widthIn(max = dimensionResource(R.dimen.button_s)).weight(1f)) {
                                    additionalContent()
                                }
                            }
                            Box(modifier = Modifier.widthIn(max = dimensionResource(R.dimen.button_s)).weight(1f)) {
                                positiveButton()
                            }
                        }
                    }
                    // Emitted after the row in a centred Column, so it sits horizontally centred
                    // below both row buttons.
                    negativeButton()
                }
            }
        }
    }
}
