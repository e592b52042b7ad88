/*
 * Renders a clickable banner made of an image from the entity's content assets with an overlay
 * drawn over it. A click on the box sends OnBannerClick with the entity and its position to the
 * action callback. The overlay gets the same callback, with the position passed as its index. A
 * visibility tracker passes the entity's showDuration to bannerShowDuration whenever it reports
 * the banner visible.
 */
package com.belroro.compose.general.banner

import com.belroro.R

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.tooling.preview.Preview
import com.belroro.entity.GeneralBannerEntity
import com.belroro.mvvm.general.GeneralBannerAction
import com.belroro.repositories.models.Badge
import com.belroro.repositories.models.GeneralBanner
import com.belroro.repositories.models.VideoType
import com.belroro.widget.compose.theme.localDeviceConfig
import com.belroro.widget.compose.widget.AssetImage
import com.belroro.widget.compose.widget.LoadImageBy
import com.belroro.widget.compose.widget.noRippleClickable
import com.belroro.widget.compose.widget.utils.VisibilityTracker

@Composable
fun GeneralBannerStandard(
    model: GeneralBannerEntity,
    position: Int,
    action: (GeneralBannerAction) -> Unit,
    modifier: Modifier = Modifier,
    bannerShowDuration: (Long) -> Unit
) {

    // The tablet flag is used only to choose between the tablet and phone placeholder drawables.
    val tablet: Boolean = localDeviceConfig().current.isTablet
    VisibilityTracker(0.5f, onVisibilityChanged = { visibility ->
        if (visibility) {
            // Reports the duration stored on the entity, not a measured time; visibility changes
            // to false are ignored.
            bannerShowDuration(model.showDuration)
        }
    }, false) {
        Box(
            modifier = modifier.noRippleClickable(onClick = { action(GeneralBannerAction.OnBannerClick((model), position)) }),
            contentAlignment = Alignment.TopStart,
        ) {
            // FillWidth scales the image to the box width keeping its aspect ratio, anchored at
            // the top centre.
            AssetImage(
                asset = model.assets.getContentAssets(),
                alignment = Alignment.TopCenter,
                contentScale = ContentScale.FillWidth,
                by = LoadImageBy.ORIGINAL,
                placeholder = if (tablet) R.drawable.ic_placeholder_tablet_banner else R.drawable.ic_placeholder_phone_banner,
            )

            // Declared after the image, so it is drawn on top of it; fillMaxSize makes it take the
            // box's full size.
            GeneralBannerOverlay(
                model = model,
                action = action,
                index = position,
                modifier = Modifier.fillMaxSize()
            )
        }
    }
}


@Preview
@Composable
fun GeneralBannerStandardPreview() {
    // Uses position 0 and no-op callbacks; only the link, type, button text and season text are
    // set on the sample entity.
    GeneralBannerStandard(
        model = GeneralBannerEntity(
            bannerLink = GeneralBanner.Link(
                badge = Badge(
                    text = "Скоро",
                    textColor = "#000000",
                    backgroundColor = "#FEBA2B"
                ),
                quote = GeneralBanner.Quote(
                    text = "Вам не захочется стать частью такой семьи, но следить за самоуничтожением этих хладнокровных титанов очень увлекательно",
                    author = "Entertainment Weekly"
                )
            ),
            type = VideoType.SEASON,
            buttonText = "Смотреть",
            seasonDescription = "11 сезон"
        ),
        position = 0,
        action = {},
        bannerShowDuration = {}
    )
}
