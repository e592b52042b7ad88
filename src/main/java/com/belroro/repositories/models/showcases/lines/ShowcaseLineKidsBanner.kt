/*
 * Holds a showcase line's banner data and draws it by copying every field into the same-named
 * class in the banner.kids package, which it hands to KidsBannerScreen. A default-built instance
 * serves as the empty value that isEmpty compares against.
 */
package com.belroro.repositories.models.showcases.lines

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import com.belroro.compose.kids.banner.composable.KidsBannerScreen
import com.belroro.repositories.models.LineType
import com.belroro.repositories.models.VideoAssets
import com.belroro.repositories.models.showcases.ShowcaseLineProps

/**
 * Every property has a default (zero ids, empty strings, UNKNOWN type, lineIndex -1, EMPTY assets
 * and props), so a no-argument call builds the empty line.
 */
data class ShowcaseLineKidsBanner(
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
    val assets: VideoAssets = VideoAssets.EMPTY,
    val props: ShowcaseLineProps = ShowcaseLineProps.EMPTY
) : ShowcaseLine {

    companion object {
        /**
         * Equality is structural, so any instance built with all defaults also counts as empty.
         */
        val EMPTY = ShowcaseLineKidsBanner()
    }

    @Composable
    override fun DrawLine(
        modifier: Modifier,
        style: ShowcaseStyle
    ) {
        // The style argument is not used here; the screen gets a field-by-field copy from toTwin,
        // so a new property must also be added there to reach the screen.
        KidsBannerScreen(
            line = toTwin(),
            modifier = modifier
        )
    }

    override fun isEmpty(): Boolean {
        // Data-class equality compares all twelve constructor properties, so one difference, such
        // as id 5, makes the line non-empty.
        return this == EMPTY
    }
}

/** The same line as the full ShowcaseLineKidsBanner, which draws it. */
private fun ShowcaseLineKidsBanner.toTwin() = com.belroro.repositories.models.showcases.lines.banner.kids.ShowcaseLineKidsBanner(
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
    assets = assets,
    props = props,
)
