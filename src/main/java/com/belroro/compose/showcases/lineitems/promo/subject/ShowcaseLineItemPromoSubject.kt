/*
 * Draws a clickable promo tile of fixed size: a cropped poster fills it, an optional logo sits
 * over its centre, and an age mark sits in the top-end corner. Children of the Box draw in call
 * order, so the logo and the mark lie above the poster. A tap passes the same model back through
 * onItemClick.
 */
package com.belroro.compose.showcases.lineitems.promo.subject

import com.belroro.R

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.background
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource

import com.belroro.repositories.models.AgeMarkStyle
import com.belroro.repositories.models.showcases.lineitems.ShowcaseLineItemEditors
import com.belroro.widget.compose.theme.ColorBackgroundDarkColor
import com.belroro.widget.compose.widget.LoadImageBy
import com.belroro.widget.compose.widget.UrlImage
import com.belroro.widget.compose.widget.UrlImageWithErrorContent
import com.belroro.widget.compose.widget.utils.clickableRippleBounds

@Composable
internal fun showLineItemPromoSubject(
    model: ShowcaseLineItemEditors,
    onItemClick: (ShowcaseLineItemEditors) -> Unit,
    modifier: Modifier = Modifier,
) {
    // The caller's modifier comes first, then a fixed width and height from dimension resources.
    // Clip runs before background and click, so the dark fill and the ripple both stay inside the
    // rounded corners. RoundedCornerShape(2) rounds each corner by 2 percent of the shorter side.
    Box(
        modifier = modifier
            .width(dimensionResource(id = R.dimen.application_promo_slide_width))
            .height(dimensionResource(id = R.dimen.application_promo_slide_height))
            .clip(RoundedCornerShape(2))
            .background(ColorBackgroundDarkColor, shape = RectangleShape)
            .clickableRippleBounds(
                onClick = {
                    onItemClick.invoke(model)
                }
            ),
        contentAlignment = Alignment.Center,
    ) {

        // The poster fills the whole tile with Crop, so it may be trimmed on its longer side. If
        // loading fails, errorContent draws a dark box the size of the tile.
        UrlImageWithErrorContent(
            url = model.layeredAssets.productItemCover.getPoster(),
            modifier = Modifier.fillMaxSize(),
            placeholder = R.drawable.application_logo_large,
            scale = ContentScale.Crop,
            errorContent = {
                Box(
                    modifier = Modifier
                        .matchParentSize()
                        .background(ColorBackgroundDarkColor)
                )
            }
        )

        // The logo is drawn only when the cover reports one, and the Box's contentAlignment
        // centres it.
        if (model.layeredAssets.productItemCover.hasPosterLogo()) {
            // The two padding calls add up to a bottom inset and side insets of the same
            // dimension, with no top inset. Fit keeps the whole logo visible inside them.
            UrlImage(
                url = model.layeredAssets.productItemCover.getPosterLogo(),
                alignment = Alignment.Center,
                contentScale = ContentScale.Fit,
                modifier = Modifier
                    .padding(
                        bottom = dimensionResource(
                            id = R.dimen.application_promo_poster_logo_paddings
                        )
                    )
                    .padding(
                        horizontal = dimensionResource(
                            id = R.dimen.application_promo_poster_logo_paddings
                        )
                    ),
                by = LoadImageBy.WIDTH,
            )
        }

        // The age mark is drawn only for a non-empty model. Align TopEnd overrides the Box's
        // centre alignment for this child alone, and the padding keeps the mark off the corner
        // edges.
        if (model.isEmpty().not()) {
            // The remember is keyed on the model, so the drawable id is resolved again whenever
            // the tile gets a different model.
            Image(
                painter = painterResource(
                    id = remember(model) { mutableIntStateOf(model.ageRestrictions.getStyle(AgeMarkStyle.Small)) }.intValue,
                ),
                contentDescription = null,
                modifier = Modifier
                    .padding(
                        top = dimensionResource(id = R.dimen.default_component_padding),
                        end = dimensionResource(id = R.dimen.default_component_padding)
                    )
                    .align(Alignment.TopEnd)
            )
        }
    }
}
