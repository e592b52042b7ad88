/*
 * Represents a showcase line with no content. Every field defaults to a blank or sentinel value,
 * such as lineIndex -1 and type UNKNOWN, and isEmpty reports true.
 */
package com.belroro.repositories.models.showcases.lines

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.belroro.repositories.models.LineType

data class ShowcaseLineEmpty (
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
    ) : ShowcaseLine {
    /**
     * Always true here, so callers can spot this placeholder without comparing its fields.
     */
    override fun isEmpty(): Boolean {
        return true
    }

    // An empty line draws nothing
    @Composable
    override fun DrawLine(modifier: Modifier, style: ShowcaseStyle) {

    }
}
