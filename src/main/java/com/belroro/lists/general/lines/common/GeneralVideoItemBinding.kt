/*
 * Names the item holder kinds inside a general video line's nested list, keyed by LineType. Only
 * the continue kind carries a view type, which the adapter reads.
 */
package com.belroro.lists.general.lines.common

import com.belroro.lists.ItemBindingData
import com.belroro.repositories.models.LineItemData
import com.belroro.repositories.models.LineType

sealed class GeneralVideoItemBinding : ItemBindingData<LineItemData, LineType> {
  /**
   * This kind has no constant; the adapter uses the literal 0 for it.
   */
  object VideoCommonItemHolder : GeneralVideoItemBinding()

  object VideoContinueItemHolder : GeneralVideoItemBinding() {
    const val viewType: Int = 1
  }

  companion object {

  }
}
