/*
 * Models one promo line of a showcase and draws it with Compose. DrawLine uses toTwin to copy
 * every field into the same-named model in the promo external package, then passes that model to
 * the composable of that name. The card fills the full width and takes a fixed height from a
 * dimension resource. A no-argument instance is the EMPTY sentinel, and emptiness is tested
 * against it.
 */
package com.belroro.repositories.models.showcases.lines

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource

import com.belroro.R
import com.belroro.compose.showcases.lines.promo.external.ShowcaseLinePromoExternal
import com.belroro.repositories.models.LayeredAssets
import com.belroro.repositories.models.LineType
import com.belroro.repositories.models.showcases.AttachedContent
import com.belroro.repositories.models.showcases.ShowcaseLineProps
import com.belroro.repositories.models.showcases.WithAttachedContent

data class ShowcaseLinePromoExternal(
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
    val props: ShowcaseLineProps = ShowcaseLineProps.EMPTY,
) : ShowcaseLine, WithAttachedContent {

    /**
     * A description of only whitespace counts as absent, so "  " returns false.
     */
    fun hasDescription(): Boolean = !description.isBlank()

    /**
     * Data-class equality compares all thirteen constructor properties, so a single non-default
     * value, such as lineIndex 0 instead of -1, makes the line non-empty.
     */
    override fun isEmpty(): Boolean = this == EMPTY

    @Composable
    override fun DrawLine(modifier: Modifier, style: ShowcaseStyle) {
        // Only the resource id is held here. dimensionResource resolves it during composition, and
        // the result sets the card's height.
        val width = R.dimen.shortdesk_show_minimal_card_node_width
        // The passed modifier is not applied; the line always spans the full width
        ShowcaseLinePromoExternal(
            line = toTwin(),
            modifier = Modifier
                .fillMaxWidth(1f)
                .height(dimensionResource(id = width))
        )
    }

    companion object {
        val EMPTY = ShowcaseLinePromoExternal()
    }
}

/** The same line as the full ShowcaseLinePromoExternal, which draws it. */
private fun ShowcaseLinePromoExternal.toTwin() = com.belroro.repositories.models.showcases.lines.promo.external.ShowcaseLinePromoExternal(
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
    props = props,
)
