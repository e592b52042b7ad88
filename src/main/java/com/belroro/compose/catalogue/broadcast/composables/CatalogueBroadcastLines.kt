/*
 * Splits the showcase's lines by type into channel lines (ShowcaseLineGovTv) and everything else,
 * and draws either set in one full-size lazy column through the private CatalogueBroadcastLines.
 */
package com.belroro.compose.catalogue.broadcast.composables

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.belroro.compose.catalogue.broadcast.CatalogueBroadcastActions
import com.belroro.compose.catalogue.broadcast.CatalogueBroadcastState
import com.belroro.repositories.models.showcases.lines.ShowcaseLine
import com.belroro.repositories.models.showcases.lines.tv.ShowcaseLineGovTv

/** The showcase's channel lines. */
@Composable
fun CatalogueBroadcastChannels(
    state: CatalogueBroadcastState,
    action: (action: CatalogueBroadcastActions) -> Unit,
) {
    // Together with the filter in CatalogueBroadcastBroadcasts, this splits state.lines into two
    // lists with no overlap, each keeping the original order.
    CatalogueBroadcastLines(state.lines.filter { it is ShowcaseLineGovTv })
}

/** The showcase's broadcast lines: all but the channel lines. */
@Composable
fun CatalogueBroadcastBroadcasts(
    state: CatalogueBroadcastState,
    action: (action: CatalogueBroadcastActions) -> Unit,
) {
    CatalogueBroadcastLines(state.lines.filter { it !is ShowcaseLineGovTv })
}

@Composable
private fun CatalogueBroadcastLines(lines: List<ShowcaseLine>) {
    LazyColumn(modifier = Modifier.fillMaxSize()) {
        // Each row gets the whole filtered list plus its index rather than the item itself, so the
        // row can look at its neighbours.
        itemsIndexed(lines) { index, _ ->
            CatalogueBroadcastLineItem(lines, index)
        }
    }
}
