/*
 * Draws one fixed-size seasons tile on an opaque ColorPrimaryPressed fill: a cropped poster, an
 * optional logo and an age mark. Box stacks them in that order, so each draws over the one before
 * it. The age mark has no enable flag here, so it shows for every non-empty model. A click passes
 * the ShowcaseLineItemSeasons model to onItemClick, typed as Any.
 */
package com.belroro.compose.showcases.lineitems.promo.seasons

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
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
import com.belroro.widget.compose.theme.ColorBackgroundDarkColor
import com.belroro.repositories.models.AgeMarkStyle
import com.belroro.repositories.models.showcases.lineitems.ShowcaseLineItemSeasons
import com.belroro.widget.compose.theme.ColorPrimaryPressed
import com.belroro.widget.compose.widget.LoadImageBy
import com.belroro.widget.compose.widget.UrlImage
import com.belroro.widget.compose.widget.UrlImageWithErrorContent
import com.belroro.widget.compose.widget.utils.clickableRippleBounds

import com.belroro.widget.compose.widget.utils.customProductItemFocusAreaRulesForParent

@Composable
fun SeasonsLineItem(
    model: ShowcaseLineItemSeasons,
    onItemClick: (Any) -> Unit,
    modifier: Modifier,
) {
    // The seasons dimensions are applied before the background and the click handling, so the fill
    // and the ripple cover exactly that size. The caller's modifier is applied ahead of all of
    // them.
    val backgroundModifier = modifier
        .width(dimensionResource(R.dimen.seasons_item_width))
        .height(dimensionResource(R.dimen.seasons_item_height))
        .customProductItemFocusAreaRulesForParent(withPadding = 2)
        .background(ColorPrimaryPressed, shape = RectangleShape)
        .clickableRippleBounds(onClick = {
            onItemClick(model)
        })
    Box(modifier = backgroundModifier) {
        // The poster comes from productItemCover, loads with the seasons placeholder and is
        // cropped to fill the whole tile.
        UrlImageWithErrorContent(
            url = model.layeredAssets.productItemCover.getPoster(),
            modifier = Modifier.fillMaxSize(),
            scale = ContentScale.Crop,
            placeholder = R.drawable.placeholder_seasons_item,
            // A failed poster leaves a dark fill in its place.
            errorContent = {
                Box(
                    modifier = Modifier
                        .fillMaxSize()
                        .background(ColorBackgroundDarkColor)
                )
            }
        )

        // The logo is requested only when the cover reports one. The stacked padding calls give
        // the bottom and both sides the same start padding.
        if (model.layeredAssets.productItemCover.hasPosterLogo()) {
            UrlImage(
                url = model.layeredAssets.productItemCover.getPosterLogo(),
                modifier = Modifier
                    .padding(bottom = dimensionResource(R.dimen.app_text_padding_start))
                    .padding(horizontal = dimensionResource(R.dimen.app_text_padding_start)),
                contentScale = ContentScale.FillWidth,
                alignment = Alignment.BottomCenter,
                by = LoadImageBy.WIDTH
            )
        }

        // Emptiness is the only gate, so every non-empty seasons model gets an age mark.
        if (!model.isEmpty()) {
            // The age mark is resolved once per age restriction and kept across recompositions
            val ageMark = remember(model.ageRestrictions) {
                // The Int from getStyle is used as a drawable id by painterResource, so it must
                // name a real drawable resource.
                mutableIntStateOf(model.ageRestrictions.getStyle(AgeMarkStyle.Small))
            }
            Image(
                painter = painterResource(
                    id = ageMark.intValue
                ),
                modifier = Modifier
                    .padding(
                        top = dimensionResource(R.dimen.app_text_padding_end),
                        end = dimensionResource(R.dimen.app_text_padding_end)
                    )
                    .align(Alignment.TopEnd),
                contentDescription = null
            )
        }
    }
}
