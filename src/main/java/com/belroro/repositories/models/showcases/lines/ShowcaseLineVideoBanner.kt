/*
 * Holds one video banner line of a showcase and draws it. Every field has a default, so the
 * no-argument instance doubles as the empty marker. DrawLine copies the line into its twin model
 * and hands it to a composable, sizing the slot by device orientation.
 */
package com.belroro.repositories.models.showcases.lines

import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import com.belroro.repositories.models.LineType
import com.belroro.repositories.models.VideoAssets
import com.belroro.repositories.models.showcases.AttachedContent
import com.belroro.repositories.models.showcases.WithAttachedContent
import com.belroro.utils.WithFavourites
import com.belroro.widget.compose.theme.localDeviceConfig

data class ShowcaseLineVideoBanner(
	override val id: Long = 0,
	override val collectionId: Long = 0,
	override val type: LineType = LineType.UNKNOWN,
	override val title: String = "",
	override val subtitle: String = "",
	override val text: String = "",
	override val lineIndex: Int = -1,
	override val contentUrl: String = "",
	override val webUrl: String = "",
	override val description: String = "",
	override val content: AttachedContent = AttachedContent.EMPTY,
	override val isFavourite: Boolean = false,
	override val inProgress: Boolean = false,
	val assets: VideoAssets = VideoAssets.EMPTY
) : ShowcaseLine, WithAttachedContent, WithFavourites
{
	companion object {
		/**
		 * Built from every default; isEmpty compares against this instance.
		 */
		val EMPTY = ShowcaseLineVideoBanner()
	}

	@Composable
	override fun DrawLine(modifier: Modifier, style: ShowcaseStyle) {
		// Portrait wins: if both flags are true, only the portrait ratio is applied, because the
		// later checks require !isPortrait.
		val isPortrait = localDeviceConfig().current.isPortrait
		val isLandscape = localDeviceConfig().current.isLandscape
		// The width fills the parent and the height follows from the ratio, e.g. 400 wide in
		// landscape gives 400 / 2.275 ≈ 175.8 high. Passing false sizes from the width constraints
		// first.
		com.belroro.compose.showcases.lines.video.ShowcaseLineVideoBanner(
			line = toTwin(),
			modifier = modifier
				.fillMaxWidth(1f)
				.let {
					// for portrait mode
					if (isPortrait) it.aspectRatio(0.8241206f, false) else it
				}
				.let {
					// for landscape mode
					if (!isPortrait && isLandscape) it.aspectRatio(2.275f, false) else it
				}
				.let {
					// neither portrait nor landscape
					if (!isPortrait && !isLandscape) it.aspectRatio(2.5625f, false) else it
				}
		)
	}

	// Data-class equality covers every constructor field, so a line with id = 5 and all else
	// default is not empty.
	override fun isEmpty() = this == EMPTY
}

/** The same line as the full ShowcaseLineVideoBanner, which draws it. */
private fun ShowcaseLineVideoBanner.toTwin() = com.belroro.repositories.models.showcases.lines.banner.video.ShowcaseLineVideoBanner(
    id = id,
    collectionId = collectionId,
    type = type,
    title = title,
    subtitle = subtitle,
    text = text,
    lineIndex = lineIndex,
    contentUrl = contentUrl,
    webUrl = webUrl,
    description = description,
    content = content,
    isFavourite = isFavourite,
    inProgress = inProgress,
    assets = assets,
)
