/*
 * Builds a design-time preview of a card that lists two fixed strings, a size and a date-time, one
 * per row in a lazy list inside a column at least 100 dp tall.
 */
package com.belroro.compose.watching.downloads.composable

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Card
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

@Preview
@Composable
fun FormatedFileSizePreview() {
    // The padding comes first in the modifier chain, so the 8 dp of spacing falls outside the
    // card's shape.
    Card(
        modifier = Modifier
            .padding(8.dp)
    ) {
        // defaultMinSize only takes effect when the incoming minimum height is zero, so the column
        // gets a 100 dp floor.
        Column(
            modifier = Modifier
                .fillMaxHeight()
                .defaultMinSize(minHeight = 100.dp),
            verticalArrangement = Arrangement.Top
        ) {
            LazyColumn {
                // Each string becomes one Text row, in list order.
                items(listOf("3 Mb", "03.09.2021 18:25")) { text ->
                    Text(text = text)
                }
            }
        }
    }
}
