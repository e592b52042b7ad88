/*
 * Draws a small catalogue video tile: a rounded card whose size follows a fixed 640:464 aspect
 * ratio, holding a clickable, stretched poster with a catalogue badge over it. The poster, badge
 * and click target are drawn only when the given VideoData is a CatalogueVideo that is not empty;
 * otherwise the card stays blank but keeps its size and background. The preview composable shows
 * the tile with CatalogueVideo.EMPTY.
 */
package com.belroro.compose.catalogue.video.composables

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

import com.belroro.R
import com.belroro.repositories.models.CatalogueVideo
import com.belroro.repositories.models.VideoData
import com.belroro.widget.compose.theme.CardBackgroundColor
import com.belroro.widget.compose.widget.UrlImage
import com.belroro.widget.compose.widget.utils.clickableRippleBounds

@Composable
fun CatalogueVideoItemSmall(
    model: VideoData,
    modifier: Modifier = Modifier,
    onItemClick: (CatalogueVideo) -> Unit
) {
    Card(
        shape = RoundedCornerShape(dimensionResource(id = R.dimen.br_middle)),
        modifier = modifier.aspectRatio(PIXEL_WIDTH / PIXEL_HEIGHT),
        backgroundColor = CardBackgroundColor
    ) {
        (model as? CatalogueVideo)?.let {
            // Other VideoData types and empty videos fall through here, leaving an empty card with
            // no click handling.
            if (!it.isEmpty()) {
                Box(
                    modifier = Modifier
                        .fillMaxSize()
                        .clickableRippleBounds {
                            // Hands back the cast CatalogueVideo, not the VideoData passed in.
                            onItemClick(it)
                        },
                    contentAlignment = Alignment.Center
                ) {
                    // FillBounds stretches the poster to the card's exact bounds and ignores the
                    // image's own proportions.
                    UrlImage(
                        url = it.assets.productPoster,
                        modifier = Modifier.fillMaxSize(),
                        contentScale = ContentScale.FillBounds,
                        placeholder = R.drawable.ic_baseline_image
                    )
                    if (!it.isEmpty()) {
                        val margin = dimensionResource(id = R.dimen.margin_small)
                        // The Box centers this badge, and the start and top padding shift it off
                        // center toward the end and bottom.
                        Image(
                            painter = painterResource(id = R.drawable.ic_catalogue_2),
                            contentDescription = null,
                            modifier = Modifier.padding(start = margin, top = margin)
                        )
                    }
                }
            }
        }
    }
}

@Composable
fun CatalogueVideoItemSmallPreview() {
    // What appears depends on whether CatalogueVideo.EMPTY reports isEmpty().
    CatalogueVideoItemSmall(
        model = CatalogueVideo.EMPTY,
        modifier = Modifier.padding(top = 32.dp),
        onItemClick = { }
    )
}

// Source image size in pixels; defines the card's aspect ratio.
private const val PIXEL_WIDTH = 640f
private const val PIXEL_HEIGHT = 464f
