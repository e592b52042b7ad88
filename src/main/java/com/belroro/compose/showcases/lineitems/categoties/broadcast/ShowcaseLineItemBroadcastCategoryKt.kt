/*
 * Draws one tappable broadcast category tile: a fixed-width box with a device-dependent height,
 * rounded corners and a translucent background, with the poster fitted inside. A tap hands the
 * same model back through onItemClick, so the caller decides what happens.
 */
package com.belroro.compose.showcases.lineitems.categoties.broadcast

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.dimensionResource

import com.belroro.repositories.models.showcases.lineitems.ShowcaseLineItemBroadcastCategory
import com.belroro.widget.compose.theme.CardBackground
import com.belroro.widget.compose.theme.LocalDeviceConfig
import com.belroro.widget.compose.widget.UrlImageWithPlaceholder
import com.belroro.widget.compose.widget.utils.clickableRippleBounds

@Composable
fun BroadcastCategoryItem(
    model: ShowcaseLineItemBroadcastCategory,
    onItemClick: (ShowcaseLineItemBroadcastCategory) -> Unit,
    modifier: Modifier
) {
    val isTablet = LocalDeviceConfig.current.isTablet
    // Dimension resource of the item, chosen once for the device type
    val width = remember {
        // remember has no key, so the id chosen on first composition is kept even if isTablet
        // later changes; the stored id sets the height.
        with(if (isTablet) 2131166023 else 2131166025) {
            mutableIntStateOf(this)
        }
    }
    // The click modifier comes before size and clip, so anything it draws is not limited by the
    // rounded clip; the background uses a plain rectangle because clip already rounds it.
    Box(
        modifier = modifier.clickableRippleBounds { onItemClick(model) }
            .width(dimensionResource(2131166540))
            .height(dimensionResource(width.intValue))
            .clip(RoundedCornerShape(dimensionResource(2131165342)))
            .background(CardBackground.copy(alpha = 0.8f), RectangleShape),
        contentAlignment = Alignment.Center
    ) {
        // The poster is picked by the model's isWide flag and scaled with Fit, so the whole image
        // shows; the title goes in the trailing content.
        UrlImageWithPlaceholder(
            model.assets.getPoster(model.isWide),
            Modifier.fillMaxSize(1f),
            scale = ContentScale.Fit
        ) {
            Text(text = model.title)
        }
    }
}
