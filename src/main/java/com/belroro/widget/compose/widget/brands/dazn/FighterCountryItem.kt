/*
 * Lays out a country's flag image and name in one vertically centred row, with the image placed
 * before or after the name as the caller asks. The icon sizes and the text style switch between
 * compact and regular variants according to the device config, which is read through a composition
 * local.
 */
package com.belroro.widget.compose.widget.brands.dazn

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.text.style.TextOverflow

import com.belroro.repositories.models.Video
import com.belroro.widget.compose.theme.LocalDeviceConfig
import com.belroro.widget.compose.theme.countryText
import com.belroro.widget.compose.theme.countryTextCompact
import com.belroro.widget.compose.widget.LoadImageBy
import com.belroro.widget.compose.widget.UrlImage

import kotlin.text.Typography

/**
 * Besides the order, the two branches differ in image scaling: a leading icon fills its width and
 * loads by width, while a trailing icon is cropped and uses the default loading.
 */
@Composable
internal fun CountryItem(
    country: Video.FightGroup.Fighter.Country,
    isIconFirst: Boolean,
    modifier: Modifier = Modifier
) {
    val isCompact = LocalDeviceConfig.current.isCompact
    // Both dimension resource ids are picked once and remembered, then resolved to Dp by
    // dimensionResource at each use.
    val iconSize = remember { if (isCompact) 2131165580 else 2131165584 }
    val iconHeight = remember { if (isCompact) 2131165579 else 2131165581 }
    val typography = if (isCompact) Typography.countryTextCompact else Typography.countryText

    // The gap from the dimension resource is placed only between the image and the name.
    Row(
        horizontalArrangement = Arrangement.spacedBy(
            dimensionResource(2131166026)
        ),
        modifier = modifier,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // In either order the name is kept to one line and ellipsized, so a long name cannot wrap
        // the row.
        if (isIconFirst) {
            UrlImage(
                country.iconUrl,
                modifier = Modifier.width(dimensionResource(iconSize)).height(dimensionResource(iconHeight)),
                contentScale = ContentScale.FillWidth,
                by = LoadImageBy.WIDTH
                    )

            Text(
                text = country.name,
                style = typography,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis
                    )
        } else {
            Text(
                text = country.name,
                style = typography,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis
                    )
            UrlImage(
                country.iconUrl,
                modifier = Modifier.width(dimensionResource(iconSize)).height(dimensionResource(iconHeight)),
                contentScale = ContentScale.Crop,
                    )
        }
    }
}
