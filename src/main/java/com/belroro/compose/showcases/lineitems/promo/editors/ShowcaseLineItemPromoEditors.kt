/*
 * Draws one promo editors card as a fixed-size box that passes the whole model to onClick when
 * tapped. Its layers stack in order: a cropped cover poster filling the box, an optional poster
 * logo at the bottom center and, for a non-empty model, a small age mark in the top-end corner.
 * When the poster can't load, PromoPosterStub fills the box with the item's title on a dark
 * background instead.
 */
package com.belroro.compose.showcases.lineitems.promo.editors

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource

import com.belroro.R
import com.belroro.repositories.models.AgeMarkStyle
import com.belroro.repositories.models.showcases.lineitems.ShowcaseLineItemEditors
import com.belroro.widget.compose.theme.ColorBackgroundDarkColor
import com.belroro.widget.compose.theme.EveryAccent10
import com.belroro.widget.compose.theme.bodyStyle
import androidx.compose.material.Text
import androidx.compose.ui.text.style.TextAlign
import kotlin.text.Typography
import com.belroro.widget.compose.widget.LoadImageBy
import com.belroro.widget.compose.widget.UrlImage
import com.belroro.widget.compose.widget.UrlImageWithErrorContent
import com.belroro.widget.compose.widget.utils.clickableRippleBounds

/**
 * The caller's modifier comes first in the chain, so its settings apply before the fixed card
 * size. onClick is declared to take a nullable model, but the tap handler here passes the non-null
 * model it was given.
 */
@Composable
fun ShowcaseLineItemPromoEditors(
    model: ShowcaseLineItemEditors,
    onClick: (ShowcaseLineItemEditors?) -> Unit,
    modifier: Modifier
) {

    // wrapContentSize after the fixed width and height relaxes the minimum size, so the rest of
    // the chain may measure smaller than the card and is then placed at the start, centered
    // vertically. The 80 percent accent fill lies behind the poster and shows only where the image
    // leaves gaps.
    Box(
        modifier = modifier
            .width(dimensionResource(id = R.dimen.promo_editors_item_card_width))
            .height(dimensionResource(id = R.dimen.promo_editors_item_card_height))
            .wrapContentSize(Alignment.CenterStart)
            .background(color = EveryAccent10.copy(alpha = 0.8f), RectangleShape)
            .clickableRippleBounds(onClick = {
                onClick(model)
            }),
        contentAlignment = Alignment.TopStart
    ) {

        // The placeholder drawable shows while the poster loads. If loading fails, errorContent
        // puts the title stub in the poster's place.
        UrlImageWithErrorContent(
            url = model.layeredAssets.productItemCover.getPoster(),
            modifier = Modifier.fillMaxSize(),
            scale = ContentScale.Crop,
            placeholder = R.drawable.drawable_list_item_card_editors,
            errorContent = {
                PromoPosterStub(model)
            }
        )

        // The logo layer is composed only when the cover reports that it has a logo.
        if (model.layeredAssets.productItemCover.hasPosterLogo()) {
            // The logo is scaled to fill the available width and pinned to the bottom center. The
            // same padding sets it in from the bottom and from both sides.
            UrlImage(
                url = model.layeredAssets.productItemCover.getPosterLogo(),
                modifier = Modifier
                    .padding(bottom = dimensionResource(id = R.dimen.promo_editors_item_card_poster_logo_padding))
                    .padding(horizontal = dimensionResource(id = R.dimen.promo_editors_item_card_poster_logo_padding)),
                alignment = Alignment.BottomCenter,
                contentScale = ContentScale.FillWidth,
                by = LoadImageBy.WIDTH
            )
        }
        // An empty model gets no age mark. The icon resource id comes from the small age-mark
        // style and is remembered until the age restrictions change.
        if (!model.isEmpty()) {
            val ageMarkIcon = remember(model.ageRestrictions) {
                mutableIntStateOf(model.ageRestrictions.getStyle(AgeMarkStyle.Small))
            }
            // The mark is aligned to the box's top-end corner, set in from the top and end. Its
            // content description is null, so accessibility services skip it.
            Image(
                modifier = Modifier
                    .padding(
                        top = dimensionResource(id = R.dimen.brand_margin_10),
                        end = dimensionResource(id = R.dimen.brand_margin_10)
                    )
                    .align(Alignment.TopEnd),
                painter = painterResource(id = ageMarkIcon.intValue),
                contentDescription = null
            )
        }
    }
}

/**
 * Stands in for a promo poster that failed to load: a dark fill with the item's title in its
 * middle.
 */
@Composable
internal fun PromoPosterStub(model: ShowcaseLineItemEditors) {
    // fillMaxSize makes the stub cover all the space the error slot gives it, and the title is
    // centered both ways.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(ColorBackgroundDarkColor),
        contentAlignment = Alignment.Center
    ) {
        // Centered text alignment keeps every wrapped title line centered as well, and the padding
        // holds the text off the edges.
        Text(
            text = model.title,
            style = Typography.bodyStyle,
            textAlign = TextAlign.Center,
            modifier = Modifier.padding(dimensionResource(id = R.dimen.brand_margin_10))
        )
    }
}
