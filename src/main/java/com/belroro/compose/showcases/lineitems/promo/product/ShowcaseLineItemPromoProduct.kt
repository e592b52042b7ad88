/*
 * Draws one fixed-size promo product tile: a cropped poster that fills the tile, an optional logo
 * over it, and an age mark at the top end when the flag allows it. Box stacks its children in call
 * order, so each later child draws over the earlier ones. A click anywhere on the tile passes the
 * whole model back through onItemClick.
 */
package com.belroro.compose.showcases.lineitems.promo.product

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
import com.belroro.repositories.models.AgeMarkStyle
import com.belroro.repositories.models.showcases.lineitems.ShowcaseLineItemEditors
import com.belroro.widget.compose.theme.ColorBackground
import com.belroro.widget.compose.widget.LoadImageBy
import com.belroro.widget.compose.widget.UrlImage
import com.belroro.widget.compose.widget.UrlImageWithErrorContent
import com.belroro.widget.compose.widget.utils.clickableRippleBounds

import com.belroro.compose.showcases.lineitems.promo.editors.PromoPosterStub
import com.belroro.widget.compose.widget.utils.customProductItemFocusAreaRulesForParent

@Composable
fun PromoProductLineItem(
    model: ShowcaseLineItemEditors,
    isAgeMarkEnabled: Boolean,
    onItemClick: (Any) -> Unit,
    modifier: Modifier,
) {
    // The caller's modifier comes first in the chain. Width and height are set before the
    // background and the click handling, so the 0.8-alpha fill and the ripple both cover exactly
    // the tile's dimensioned size.
    val backgroundModifier = modifier
        .width(dimensionResource(R.dimen.product_item_width))
        .height(dimensionResource(R.dimen.product_item_height))
        .customProductItemFocusAreaRulesForParent(withPadding = 2)
        .background(ColorBackground.copy(alpha = 0.8f), shape = RectangleShape)
        .clickableRippleBounds(onClick = {
            onItemClick(model)
        })
    Box(modifier = backgroundModifier) {
        // PromoPosterStub(model) is passed as errorContent, so a stub built from the same model
        // takes the poster's place when the poster cannot be shown.
        UrlImageWithErrorContent(
            url = model.layeredAssets.promoProductCover.getPoster(),
            modifier = Modifier.fillMaxSize(),
            scale = ContentScale.Crop,
            placeholder = R.drawable.placeholder_product_item,
            errorContent = { PromoPosterStub(model) }
        )

        // UrlImage is composed only for covers where hasPosterLogo() is true. Its two padding
        // calls add up, so the bottom and both sides get the same start padding.
        if (model.layeredAssets.promoProductCover.hasPosterLogo()) {
            UrlImage(
                url = model.layeredAssets.promoProductCover.getPosterLogo(),
                modifier = Modifier
                    .padding(bottom = dimensionResource(R.dimen.app_text_padding_start))
                    .padding(horizontal = dimensionResource(R.dimen.app_text_padding_start)),
                contentScale = ContentScale.FillWidth,
                alignment = Alignment.BottomCenter,
                by = LoadImageBy.WIDTH
            )
        }

        // If the model is empty or the flag is off, the age mark is skipped, and no remember slot
        // is created for it.
        if (!model.isEmpty() && isAgeMarkEnabled) {
            // The age mark is kept across recompositions and resolved again when the restrictions change
            val ageMark = remember(model.ageRestrictions) {
                // getStyle returns an Int that painterResource uses below as a drawable id, so it
                // must resolve to a real drawable.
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
