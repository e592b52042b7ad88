/*
 * Supplies Compose previews through PreviewParameterProvider with four untyped argument lists,
 * each mixing a string, numbers and flags by position.
 */
package com.belroro.compose.video.title.composable.lines.series

import androidx.compose.ui.tooling.preview.PreviewParameterProvider

private class EpisodeCardPreviewProvider : PreviewParameterProvider<List<Any>> {
    override val values: Sequence<List<Any>>

    init {
        val list1: List<Any> = listOf("", 1, 44, 1500.0, true, true)
        val list2: List<Any> = listOf("", 2, 70, 3500.0, false, true)
        val list3: List<Any> = listOf("", 3, 100, 3500.0, false, true)
        val list4: List<Any> = listOf("", 4, 0, 3500.0, false, false)
        // values is assigned once in init and yields the four lists in declaration order.
        values = arrayOf(list1, list2, list3, list4).asSequence()
    }
}
