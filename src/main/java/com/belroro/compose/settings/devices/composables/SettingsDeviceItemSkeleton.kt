/*
 * Draws a loading placeholder with the same width and corner radius as a device card, but with a
 * faded background, no shadow and no click handling.
 */
package com.belroro.compose.settings.devices.composables

import com.belroro.R

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.unit.dp
import com.belroro.widget.compose.theme.CardBackgroundColor

@Composable
fun SettingsDeviceItemSkeleton(modifier: Modifier = Modifier) {
    val cornerRadius = dimensionResource(R.dimen.radius_card_item_deafult)
    val roundedShape = remember { RoundedCornerShape(cornerRadius) }
    // The card colour at alpha 0.4, so the placeholder looks fainter than a real card.
    val containerColor = CardBackgroundColor.copy(alpha = 0.4f)

    // The same shape is also passed to SettingsDeviceItemSkeletonContent, which builds the
    // placeholder's inner content.
    Card(
        modifier = modifier
            .fillMaxWidth()
            .wrapContentHeight(),
        shape = roundedShape,
        backgroundColor = containerColor,
        elevation = 0.dp,
        content = SettingsDeviceItemSkeletonContent(roundedShape),
    )
}
