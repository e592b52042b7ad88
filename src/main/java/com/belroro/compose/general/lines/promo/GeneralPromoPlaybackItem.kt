/*
 * Draws one promo line of the general showcase as a 16:9 cover above its description. Only the
 * cover reacts to taps, and it reports them through action, which defaults to a no-op so callers
 * may leave it out.
 */
package com.belroro.compose.general.lines.promo

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.belroro.compose.showcases.lines.promo.playback.PosterBackground
import com.belroro.repositories.models.GeneralLines

/**
 * A promo playback line of the general showcase: the promo cover, which opens the content, and the
 * line's description under it.
 */
@Composable
fun GeneralPromoPlaybackItem(
    line: GeneralLines.Line,
    action: (GeneralPromoPlaybackActions) -> Unit = {},
) {
    Column(modifier = Modifier.fillMaxWidth()) {
        // With the width filled, aspectRatio sets the height to width × 9 / 16; for example, 360dp
        // wide gives a cover 202.5dp tall.
        PosterBackground(
            imgUrl = line.layeredAssets.promoProductCover.getPoster(),
            modifier = Modifier
                .fillMaxWidth()
                .aspectRatio(16f / 9f)
                .clickable {
                    // The click carries the content id, the line id and the content type, taken
                    // from the line at the moment of the tap.
                    action(GeneralPromoPlaybackActions.OnCoverClick(line.content.id, line.id, line.content.type))
                },
        )
        // The description is plain unstyled text under the cover, and tapping it does nothing.
        Text(text = line.description)
    }
}
