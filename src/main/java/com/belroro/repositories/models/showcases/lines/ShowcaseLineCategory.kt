/*
 * Holds one showcase line's data, with a default for every field, and draws it by copying all
 * fields into the same-named class in the categories.category package and delegating DrawLine to
 * that copy. Emptiness is tested by comparing against a shared all-defaults instance.
 */
package com.belroro.repositories.models.showcases.lines

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import com.belroro.repositories.models.LineType
import com.belroro.repositories.models.showcases.lineitems.ShowcaseLineItemData

data class ShowcaseLineCategory(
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
    override val items: List<ShowcaseLineItemData> = listOf(),
    override val countItems: Int = 0,
) : ShowcaseLine, WithWideItems {

    companion object {
        val EMPTY = ShowcaseLineCategory()
    }

    /**
     * Data class equality compares every constructor property, so this is true only when all
     * fields hold their defaults, e.g. lineIndex -1 and items empty.
     */
    override fun isEmpty(): Boolean = this == EMPTY

    /**
     * Each call builds a fresh twin from the current field values.
     */
    @Composable
    override fun DrawLine(modifier: Modifier, style: ShowcaseStyle) {
        // Drawn by the full twin of this line.
        toTwin().DrawLine(modifier, style)
    }
}

/** The same line as the full ShowcaseLineCategory, which draws it. */
private fun ShowcaseLineCategory.toTwin() = com.belroro.repositories.models.showcases.lines.categories.category.ShowcaseLineCategory(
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
    items = items,
    countItems = countItems,
)
