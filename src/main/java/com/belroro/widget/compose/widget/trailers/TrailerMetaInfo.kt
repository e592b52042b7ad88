/*
 * Draws the bottom block of a trailer card: a product logo that falls back to the uppercased
 * title, a centred row of chips, and a row with the play button and an optional favourite button.
 * A ConstraintLayout stacks them from the bottom up. The button row is pinned to the parent's
 * bottom, the chip box sits on top of it, and the logo fills the height left above the chip box.
 * Every click hands the same model back through its callback, so the caller decides what watching,
 * favouriting or opening the logo does.
 */
package com.belroro.widget.compose.widget.trailers

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import com.belroro.entity.ShowcaseTrailerEntity
import com.belroro.repositories.models.VideoType
import com.belroro.widget.R
import com.belroro.widget.compose.theme.placeholderTitle
import com.belroro.widget.compose.widget.LoadImageBy
import com.belroro.widget.compose.widget.UrlImageWithPlaceholder
import com.belroro.widget.compose.widget.noRippleClickable
import com.belroro.widget.compose.widget.buttons.FavoriteButton
import com.belroro.widget.compose.widget.buttons.PrimaryPlayIconButton
import com.belroro.widget.compose.widget.layouts.RowWithTrimNotFit
import kotlin.text.Typography

/**
 * The BoxScope receiver is what allows align(Alignment.BottomCenter) below, so this must be called
 * directly inside a Box.
 */
@Composable
fun BoxScope.TrailerMetaInfo(
    model: ShowcaseTrailerEntity,
    showChips: Boolean,
    showFavourite: Boolean,
    modifier: Modifier = Modifier,
    onWatchClick: (ShowcaseTrailerEntity) -> Unit,
    onFavoriteClick: (ShowcaseTrailerEntity) -> Unit,
    onLogoClick: (ShowcaseTrailerEntity) -> Unit,
) {
    // Remembered with the model as key, so the chip list is read again whenever a different
    // model arrives while this composable stays in the composition.
    val modifierChipsList = remember(model) {
        mutableStateOf(
            model.content.listOfChipsAsRelease
        )
    }

    // The block spans the card's width at its bottom.
    ConstraintLayout(
        modifier = modifier
            .padding(
                start = dimensionResource(id = R.dimen.general_padding),
                end = dimensionResource(id = R.dimen.general_padding),
                bottom = dimensionResource(id = R.dimen.general_padding)
            )
            .fillMaxWidth()
            .align(Alignment.BottomCenter)
    ) {
        // The ref named chips is attached to the button row and box to the chip container, so the
        // names do not match what they hold.
        val (chips, box, logo) = createRefs()

        // The same modifier goes to both the image and its error placeholder, so the fallback
        // title fills the same constrained slot and is clickable too.
        val logoModifier = Modifier
            .constrainAs(logo) {
                top.linkTo(parent.top)
                bottom.linkTo(box.top)
                start.linkTo(parent.start)
                end.linkTo(parent.end)
                // With fillToConstraints on both axes, the logo's size is the full width between
                // the parent's top and the chip box's top, so taller rows below leave it less
                // room.
                width = Dimension.fillToConstraints
                height = Dimension.fillToConstraints
            }
            .noRippleClickable {
                onLogoClick(model)
            }

        UrlImageWithPlaceholder(
            url = model.assets.productLogo,
            modifier = logoModifier,
            alignment = Alignment.Center,
            scale = ContentScale.Crop,
            by = LoadImageBy.ORIGINAL,
            errorPlaceholder = {
                Box(
                    modifier = logoModifier,
                    contentAlignment = Alignment.Center
                ) {
                    // Shown only when the logo fails to load: the title is uppercased and cut to
                    // two lines with an ellipsis.
                    Text(
                        text = model.content.title.uppercase(),
                        textAlign = TextAlign.Center,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 2,
                        style = Typography.placeholderTitle
                    )
                }
            }
        )

        Box(
            modifier = Modifier
                .fillMaxWidth(1f)
                .padding(top = dimensionResource(id = R.dimen.general_padding))
                .constrainAs(box) {
                    // Only the bottom edge is linked; fillMaxWidth gives the horizontal extent.
                    bottom.linkTo(chips.top)
                },
            contentAlignment = Alignment.Center
        ) {
            RowWithTrimNotFit(spacing = dimensionResource(id = 2131166029)) {
                // When showChips is false the Box stays in the layout with its top padding but no
                // content, so it still takes that padding's height above the button row.
                if (showChips) modifierChipsList.value.forEach { singleChipModifier ->
                    singleChipModifier.DrawChip()
                }
            }
        }

        Row(
            modifier = Modifier
                .fillMaxWidth(1f)
                .padding(top = dimensionResource(id = R.dimen.general_padding_1_5x))
                .constrainAs(chips) {
                    bottom.linkTo(parent.bottom)
                },
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // weight(1f) lets the play button take whatever width remains after the spacer and
            // favourite button, or the whole row when they are absent.
            PrimaryPlayIconButton(
                text = model.playName,
                onClick = {
                    onWatchClick(model)
                },
                enabled = true,
                modifier = Modifier
                    .fillMaxWidth(1f)
                    .weight(1f)
            )
            // Only series, movies and TV movies get a favourite button, when showFavourite is set;
            // otherwise the play button spans the whole row.
            if (showFavourite && (model.content.type == VideoType.SERIES ||
                model.content.type == VideoType.MOVIE ||
                model.content.type == VideoType.TV_MOVIE)
            ) {
                Spacer(modifier = Modifier.width(dimensionResource(id = R.dimen.general_padding)))
                // The favourite state is read straight from the model and is not held here, so the
                // icon changes only when the caller supplies an updated model.
                FavoriteButton(
                    onClick = { onFavoriteClick(model) },
                    isFavorite = model.isFavourite
                )
            }
        }
    }
}
