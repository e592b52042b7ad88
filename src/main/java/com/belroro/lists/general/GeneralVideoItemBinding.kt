/*
 * Names the three item layouts of a video line with fixed view types: 0 for common, 1 for history
 * and 2 for continue. GeneralVideoItemAdapter chooses one from the line type and maps it back to a
 * holder.
 */
package com.belroro.lists.general

import com.belroro.lists.ItemBindingData
import com.belroro.repositories.models.LineItemData
import com.belroro.repositories.models.LineType

sealed class GeneralVideoItemBinding :
    ItemBindingData<LineItemData, LineType> {

    abstract val viewType: Int

    companion object;

    object VideoCommonItemHolder : GeneralVideoItemBinding() {
        override val viewType: Int = 0
    }

    object VideoHistoryItemHolder : GeneralVideoItemBinding() {
        override val viewType: Int = 1
    }

    object VideoContinueItemHolder : GeneralVideoItemBinding() {
        override val viewType: Int = 2
    }

}
