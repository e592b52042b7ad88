/*
 * Holds one promo playback showcase line as plain data and draws nothing itself: DrawLine copies
 * every field, one for one, into the class of the same name in the promo.playback package and
 * calls that object's DrawLine. Emptiness is judged by comparing the whole line with EMPTY.
 */
package com.belroro.repositories.models.showcases.lines

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.belroro.repositories.models.LayeredAssets
import com.belroro.repositories.models.LineType
import com.belroro.repositories.models.VideoAssets
import com.belroro.repositories.models.showcases.AttachedContent
import com.belroro.repositories.models.showcases.ShowcaseLineProps
import com.belroro.repositories.models.showcases.WithAttachedContent

/**
 * Every constructor parameter has a default, so a call with no arguments builds the value that
 * EMPTY holds.
 */
data class ShowcaseLinePromoPlayback(
    override val id: Long = 0L,
    override val collectionId: Long = 0L,
    override val type: LineType = LineType.UNKNOWN,
    override val title: String = "",
    override val subtitle: String = "",
    override val text: String = "",
    override val lineIndex: Int = -1,
    override val contentUrl: String = "",
    override val webUrl: String = "",
    override val description: String = "",
    override val content: AttachedContent = AttachedContent.EMPTY,
    val layeredAssets: LayeredAssets = LayeredAssets.EMPTY,
    val assets: VideoAssets = VideoAssets.EMPTY,
    val props: ShowcaseLineProps = ShowcaseLineProps.EMPTY
) : ShowcaseLine, WithAttachedContent {

    // The style is not used by this line.
    @Composable
    override fun DrawLine(modifier: Modifier, style: ShowcaseStyle) {
        // Drawn by the full twin of this line.
        toTwin().DrawLine(modifier, style)
    }

    /**
     * Data class equality compares all fields, including layeredAssets, assets and props, so
     * changing any single field makes the line non-empty; for example, lineIndex = 0 alone turns
     * it from empty to non-empty.
     */
    override fun isEmpty() = this == EMPTY

    companion object {
        /**
         * Built from the defaults alone, this is the value isEmpty compares against.
         */
        val EMPTY = ShowcaseLinePromoPlayback()
    }
}

/** The same line as the full ShowcaseLinePromoPlayback, which draws it. */
private fun ShowcaseLinePromoPlayback.toTwin() = com.belroro.repositories.models.showcases.lines.promo.playback.ShowcaseLinePromoPlayback(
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
    layeredAssets = layeredAssets,
    assets = assets,
    props = props,
)
