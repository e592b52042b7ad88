/*
 * Draws one device as a rounded, full-width card whose whole area is clickable, and hands the
 * clicked DeviceEntity back through onCLick.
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
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.dimensionResource
import com.belroro.entity.DeviceEntity
import com.belroro.widget.compose.theme.CardBackgroundColor
import com.belroro.widget.compose.widget.utils.clickableRippleBounds

@Composable
fun SettingsDeviceItem(model: DeviceEntity, onCLick: (DeviceEntity) -> Unit, modifier: Modifier = Modifier) {
    val cornerRadius = dimensionResource(R.dimen.radius_card_item_deafult)
    val roundedShape = remember { RoundedCornerShape(cornerRadius) }

    // The card is clipped to the same shape before the clickable modifier, so the ripple stays
    // inside the rounded corners; SettingsDeviceItemContent builds the inner content from the
    // model.
    Card(
        modifier = modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .clip(roundedShape)
            .clickableRippleBounds(onClick = { onCLick(model) }),
        shape = roundedShape,
        backgroundColor = CardBackgroundColor,
        content = SettingsDeviceItemContent(model),
    )
}
