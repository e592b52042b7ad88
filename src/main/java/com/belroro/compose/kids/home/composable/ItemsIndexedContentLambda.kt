/*
 * Renders one cell of the home video grid as a small or regular card, chosen by the screen's list
 * type, and asks for the next page once the cell sits near the end of the loaded videos.
 */
package com.belroro.compose.kids.home.composable

import androidx.compose.ui.Modifier
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import com.belroro.compose.common.videoitems.ListType
import com.belroro.compose.common.videoitems.VideoItem
import com.belroro.compose.common.videoitems.VideoItemSmall
import com.belroro.compose.kids.home.KidsHomeScreenActions
import com.belroro.compose.kids.home.KidsHomeScreenState
import com.belroro.repositories.models.VideoData

// One cell of the home video grid
@Composable
internal fun LazyGridItemScope.ItemsIndexedContent(
    items: List<VideoData>,
    state: KidsHomeScreenState,
    action: (KidsHomeScreenActions) -> Unit,
    index: Int
) {
    val i = index
    val item = items[i]

    //check for more data
    if (i >= state.videos.size - 5) {
        // Cells in the last five positions trigger loading: with 20 videos, indices 15 to 19 do.
        // The flags stop it from firing while a page is loading or after the last page.
        if (!state.isLoading && !state.isLastPage) {
            action(KidsHomeScreenActions.LoadNextPage)
        }
    }

    // Each card's click lambda is remembered per action and index, so it is rebuilt only when one
    // of them changes. The index is sent along with the clicked video.
    if (state.listType == ListType.SMALL) {
        VideoItemSmall(
            item,
            Modifier,
            onItemClick = remember(action, i) { { vData: VideoData -> action(KidsHomeScreenActions.OnItemClick(vData, i)) } }
        )
    } else {
        VideoItem(
            item,
            Modifier,
            onItemClick = remember(action, i) { { vData: VideoData -> action(KidsHomeScreenActions.OnItemClick(vData, i)) } }
        )
    }
}
