/*
 * Draws the bottom overlay of a trailer card: a product logo, or the uppercase title when the logo
 * fails to load, then a row of chips, then a play button with an optional favorite button. The
 * ConstraintLayout stacks these from the bottom up. The button row is pinned to the parent bottom,
 * the chips sit on top of it, and the logo fills the space left above. Its size and corner depend
 * on isNarrow and alignEnd, and every click hands the same model back to the matching caller
 * callback.
 */
package com.belroro.widget.compose.widget

import com.belroro.R

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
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
import com.belroro.entity.TrailerEntity
import com.belroro.repositories.models.VideoType
import com.belroro.widget.compose.theme.titleStyle
import com.belroro.widget.compose.widget.buttons.FavoriteButton
import com.belroro.widget.compose.widget.buttons.PrimaryPlayIconButton
import com.belroro.widget.compose.widget.layouts.RowWithTrimNotFit
import com.belroro.widget.compose.widget.utils.clickableRippleBounds
import java.util.Locale

/**
 * The BoxScope receiver lets the overlay's modifier call align against the caller's Box.
 */
@Composable
internal fun BoxScope.TrailerMetaInfo(
	model: TrailerEntity,
	isNarrow: Boolean,
	alignEnd: Boolean,
	onWatchClick: (TrailerEntity) -> Unit,
	onFavoriteClick: (TrailerEntity) -> Unit,
	onLogoClick: (TrailerEntity) -> Unit
) {
	// Kept across recompositions and keyed on the model, so a different model shows its own
	// chips.
	val chips = remember(model) { mutableStateOf(model.content.listOfChipsAsRelease) }
	ConstraintLayout(
		modifier = Modifier
			.padding(
				start = dimensionResource(id = R.dimen.space_16),
				end = dimensionResource(id = R.dimen.space_16),
				bottom = dimensionResource(id = R.dimen.space_16)
			)
			.composed {
				// Narrow layouts take only part of the width, wide ones span it
				if (isNarrow) {
					// In narrow mode the overlay takes 60% width and 47% height at the bottom end
					// or bottom start. For example, a 1000px-wide Box gives a 600px-wide overlay.
					if (alignEnd) {
						fillMaxWidth(0.6f)
							.fillMaxHeight(0.47f)
							.align(Alignment.BottomEnd)
					} else {
						fillMaxWidth(0.6f)
							.fillMaxHeight(0.47f)
							.align(Alignment.BottomStart)
					}
				} else {
					// Wide mode spans the full width at 45% height, centered at the bottom.
					fillMaxWidth()
						.fillMaxHeight(0.45f)
						.align(Alignment.BottomCenter)
				}
			}
	) {
		val (columnBtn, rowTextChips, posterCoverImage) = createRefs()

		// The placeholder Box reuses this modifier, so the fallback title gets the same
		// constrained slot and the same click handler as the logo.
		val logoModifier = Modifier
			.constrainAs(posterCoverImage) {
				top.linkTo(parent.top)
				bottom.linkTo(rowTextChips.top)
				start.linkTo(parent.start)
				end.linkTo(parent.end)
				// fillToConstraints sizes the logo to exactly the gap between the parent top and
				// the chips row, and ContentScale.Fit keeps the image's aspect inside that gap.
				width = Dimension.fillToConstraints
				height = Dimension.fillToConstraints
			}
			.clickableRippleBounds(true) {
				onLogoClick(model)
			}

		UrlImageWithPlaceholder(
			url = model.assets.productLogo,
			modifier = logoModifier,
			alignment = Alignment.Center,
			scale = ContentScale.Fit,
			by = LoadImageBy.ORIGINAL,
			errorPlaceholder = {
				// Shows the title in place of the missing logo
				Box(
					modifier = logoModifier,
					contentAlignment = Alignment.Center
				) {
					// Locale.ROOT makes the uppercasing independent of the device locale. Long
					// titles are cut to two lines with an ellipsis.
					Text(
						text = model.content.title.uppercase(Locale.ROOT),
						style = Typography.titleStyle,
						textAlign = TextAlign.Center,
						overflow = TextOverflow.Ellipsis,
						maxLines = 2,
					)
				}
			}
		)

		// Only the bottom edge is linked, to the button row, while the width comes from
		// fillMaxWidth.
		RowWithTrimNotFit(
			modifier = Modifier
				.fillMaxWidth()
				.padding(
					top = dimensionResource(id = R.dimen.space_16)
				)
				.constrainAs(rowTextChips) {
					bottom.linkTo(columnBtn.top)
				},
			spacing = dimensionResource(id = R.dimen.space_8)
		) {
			// The chips state is never reassigned here, so this shows the list read when the state
			// was remembered for the current model.
			chips.value.forEach { chip ->
				chip.DrawChip()
			}
		}

		Row(
			modifier = Modifier
				.fillMaxWidth()
				.padding(top = dimensionResource(id = R.dimen.space_2))
				.constrainAs(columnBtn) {
					bottom.linkTo(parent.bottom)
				},
			verticalAlignment = Alignment.Top,
			horizontalArrangement = Arrangement.SpaceBetween

		) {
			// weight(1f) gives the play button whatever width the spacer and favorite button leave
			// free.
			PrimaryPlayIconButton(
				text = model.playName,
				onClick = { onWatchClick(model) },
				enabled = true,
				modifier = Modifier
					.fillMaxWidth()
					.weight(1f),
			)

			// Only series, movies and TV movies get the favorite button. Any other type shows the
			// play button alone at full width, with no spacer.
			if (model.content.type == VideoType.SERIES ||
				model.content.type == VideoType.MOVIE ||
				model.content.type == VideoType.TV_MOVIE
			) {
				Spacer(modifier = Modifier.width(dimensionResource(id = R.dimen.space_16)))
				FavoriteButton(
					isFavorite = model.isFavorite,
					onClick = { onFavoriteClick(model) },
				)
			}
		}
	}
}
