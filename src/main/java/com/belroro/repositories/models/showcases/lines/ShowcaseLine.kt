/*
 * Describes a showcase list entry as a line with texts, type, position index, links and collection
 * id. Each line draws itself in Compose with the given modifier and style.
 */
package com.belroro.repositories.models.showcases.lines

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.belroro.repositories.models.LineType
import com.belroro.repositories.models.showcases.ShowcaseListItem

interface ShowcaseLine: ShowcaseListItem {
    val title: String
    val text: String
    val subtitle: String
    val description: String
    val type: LineType
    val lineIndex: Int

    val webUrl: String
    val contentUrl: String

    val collectionId: Long
    fun isEmpty(): Boolean

    @Composable
    fun DrawLine(modifier: Modifier, style: ShowcaseStyle)
}
