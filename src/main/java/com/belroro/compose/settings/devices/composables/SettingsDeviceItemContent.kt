/*
 * Provides the inside of a device card, and of its loading placeholder, as composable lambdas that
 * take their data up front. Both use the same row, padding, 24-size leading element and spacer.
 * The placeholder's grey blocks therefore sit where the real icon, name and date go.
 */
package com.belroro.compose.settings.devices.composables

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.res.dimensionResource
import coil.compose.AsyncImage
import com.belroro.R
import com.belroro.entity.DeviceEntity
import com.belroro.widget.compose.theme.CardBackgroundColor

/**
 * Inside of a device card: the device icon, its name, and the date it was last used.
 */
internal fun SettingsDeviceItemContent(model: DeviceEntity): @Composable () -> Unit = {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(dimensionResource(R.dimen.padding_default)),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Coil loads iconUrl asynchronously. With no content description, the icon is treated as
        // decorative.
        AsyncImage(
            model = model.iconUrl,
            contentDescription = null,
            modifier = Modifier.size(dimensionResource(R.dimen.icon_size_24)),
        )
        Spacer(Modifier.width(dimensionResource(R.dimen.padding_default)))
        Column {
            Text(text = model.deviceName)
            // lastUse is formatted with the shared DeviceEntity.DATE_FORMAT, so every card shows
            // its date in the same pattern.
            Text(text = DeviceEntity.DATE_FORMAT.format(model.lastUse))
        }
    }
}

/**
 * Inside of a device card placeholder: blocks where the icon and the two text lines go.
 */
internal fun SettingsDeviceItemSkeletonContent(shape: Shape): @Composable () -> Unit = {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(dimensionResource(R.dimen.padding_default)),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // clip comes before background, so the grey fill takes the outline of the given shape. The
        // block has the icon's size, so it takes the icon's place.
        Box(
            Modifier
                .size(dimensionResource(R.dimen.icon_size_24))
                .clip(shape)
                .background(CardBackgroundColor)
        )
        Spacer(Modifier.width(dimensionResource(R.dimen.padding_default)))
        Column {
            // Stands in for the device name: half the width, and one padding unit tall.
            Box(
                Modifier
                    .fillMaxWidth(0.5f)
                    .height(dimensionResource(R.dimen.padding_default))
                    .clip(shape)
                    .background(CardBackgroundColor)
            )
            // Half a padding unit of space between the two blocks; the real text lines have no gap
            // between them.
            Spacer(Modifier.height(dimensionResource(R.dimen.padding_default) / 2))
            // Stands in for the date line, narrower at 30 percent of the width.
            Box(
                Modifier
                    .fillMaxWidth(0.3f)
                    .height(dimensionResource(R.dimen.padding_default))
                    .clip(shape)
                    .background(CardBackgroundColor)
            )
        }
    }
}
