/*
 * Renders a full-screen avatar picker: a header with a back button above a lazy grid of circular
 * images loaded from URL strings. Every interaction goes out through the single action callback. A
 * header click sends OnBackClick, and an image click sends OnItemClick with that image's URL.
 * Column count and vertical padding come from the device configuration. The screen holds no
 * selection state itself.
 */
package com.belroro.compose.settings.profile.avatars.composables

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import com.belroro.widget.compose.theme.LocalDeviceConfig
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Devices
import androidx.compose.ui.tooling.preview.Preview

import com.belroro.R
import com.belroro.compose.settings.profile.avatars.SettingsAvatarsAction
import com.belroro.widget.compose.theme.ComposeBackground
import com.belroro.widget.compose.theme.LocalConfiguration
import com.belroro.widget.compose.theme.colorBackgroundLight
import com.belroro.widget.compose.theme.grey
import com.belroro.widget.compose.widget.UrlImage
import com.belroro.widget.compose.widget.SettingsHeader

@Composable
fun SettingsAvatarsScreen(
    avatars: List<String>,
    action: (SettingsAvatarsAction) -> Unit
) {
    val configuration = LocalDeviceConfig.current
    // Column count depends on the device form factor
    val columnsCount = remember {
        // Landscape is tested first, so a landscape tablet gets 3 columns, a portrait tablet 4,
        // and anything else 2. Because remember has no key, the count is fixed when this
        // composable first enters composition.
        mutableIntStateOf(if (configuration.isLandscape) 3 else if (configuration.isTablet) 4 else 2)
    }
    // Used only for the grid's top and bottom padding: landscape takes the smaller normal margin,
    // and other orientations take the big margin.
    val spaceUnits =
        if (configuration.isLandscape) dimensionResource(id = R.dimen.margin_normal) else dimensionResource(
            id = R.dimen.margin_big
        )

    Surface(
        modifier = Modifier.fillMaxSize(),
        color = ComposeBackground,
    ) {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
            modifier = Modifier
                .fillMaxSize()
                .background(ComposeBackground, RectangleShape)
        ) {
            SettingsHeader(
                title = stringResource(id = R.string.AvatarsTitle),
                onClick = { action(SettingsAvatarsAction.OnBackClick) },
                showIcon = true)

            // With a fixed column count the cell width is derived from the available width. The
            // centered spacedBy arrangement keeps a row's items grouped in the middle when they do
            // not fill the row.
            LazyVerticalGrid(
                columns = GridCells.Fixed(columnsCount.intValue),
                contentPadding = PaddingValues(
                    start = dimensionResource(id = R.dimen.margin_normal),
                    top = spaceUnits,
                    end = dimensionResource(id = R.dimen.margin_normal),
                    bottom = spaceUnits,
                ),
                verticalArrangement = Arrangement.spacedBy(dimensionResource(id = R.dimen.margin_minimum)),
                horizontalArrangement = Arrangement.spacedBy(
                    dimensionResource(id = R.dimen.margin_minimum),
                    Alignment.CenterHorizontally
                )
            ) {
                // No key is passed, so items are identified by position; duplicate URLs are
                // allowed and each is shown.
                items(avatars) { avatar ->
                    SettingAvatarImage(avatar = avatar) {
                        // `it` is the avatar URL string handed back by SettingAvatarImage, so
                        // selectedImageId carries the URL rather than a separate id.
                        action(SettingsAvatarsAction.OnItemClick(selectedImageId = it))
                    }
                }
            }
        }
    }
}

/**
 * Modifier order matters here. Size comes first, then the circle clip, so the rectangular
 * background and the click ripple are drawn inside the circle. The border draws its own circle
 * outline. ContentScale.Inside only shrinks an image to fit and never enlarges it.
 */
@Composable
private fun SettingAvatarImage(avatar: String, onClick: (String) -> Unit) {
    val shape = CircleShape
    UrlImage(
        url = avatar,
        modifier = Modifier
            .size(dimensionResource(id = R.dimen.size_image))
            .clip(shape = shape)
            .background(color = colorBackgroundLight, RectangleShape)
            .border(
                dimensionResource(id = R.dimen.size_divider),
                color = grey.copy(.16f),
                shape = shape
            )
            .clickable { onClick(avatar) },
        contentScale = ContentScale.Inside
    )
}

/**
 * Both previews pass an empty list, so they show only the header over an empty grid, once with
 * default settings and once on an automotive device at 720dp width.
 */
@Composable
@Preview(
    name = "Unspecified",
    showBackground = true,
)
@Preview(
    name = "Auto",
    showBackground = true,
    device = Devices.AUTOMOTIVE_1024p,
    widthDp = 720
)
internal fun SettingsAvatarsScreenPreview() {
    SettingsAvatarsScreen(
        avatars = listOf(),
        action = { }
    )
}
