/*
 * Draws the showcase line at a given list position, always with the general style and a plain
 * modifier.
 */
package com.belroro.compose.catalogue.broadcast.composables

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.belroro.repositories.models.showcases.lines.ShowcaseLine
import com.belroro.repositories.models.showcases.lines.ShowcaseStyle

@Composable
fun LazyItemScope.CatalogueBroadcastLineItem(
    lines: List<ShowcaseLine>,
    index: Int,
) {
    // Throws if index is outside the bounds of lines.
    val line = lines[index]
    line.DrawLine(modifier = Modifier, style = ShowcaseStyle.General)
}
