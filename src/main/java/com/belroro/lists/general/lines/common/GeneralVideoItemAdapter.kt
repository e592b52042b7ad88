/*
 * Supplies holders for the items in a line's nested list. The line type is read once at
 * construction to choose a single view type for every position: 1, the continue holder, for
 * CONTINUE_WATCHING, and 0, the common holder, for all others. The adapter hands the diff callback
 * and the click listener to its base class, and submitted lists are compared through that
 * callback.
 */
package com.belroro.lists.general.lines.common

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import com.belroro.databinding.LiGeneralVideoItemCommonBinding
import com.belroro.databinding.LiGeneralVideoItemContinueBinding
import com.belroro.lists.AbstractHolder
import com.belroro.lists.AbstractRecyclerAdapter
import com.belroro.lists.OnItemClickListener
import com.belroro.lists.general.lines.common.GeneralVideoItemBinding.VideoContinueItemHolder
import com.belroro.repositories.models.LineItemData
import com.belroro.repositories.models.LineType

class GeneralVideoItemAdapter(
  onItemClickListener: OnItemClickListener<LineItemData>,
  type: LineType
) : AbstractRecyclerAdapter<LineItemData, AbstractHolder<out LineItemData>>(
  diffCallback = ITEM_COMPARATOR,
  onItemClickListener = onItemClickListener
) {
  // 0 is the common item view type
  private val itemViewType: Int = when (type) {
    LineType.EDITORS, LineType.NOW_WATCHING -> 0
    LineType.CONTINUE_WATCHING -> VideoContinueItemHolder.viewType
    else -> 0
  }

  companion object {
    private val ITEM_COMPARATOR = object : DiffUtil.ItemCallback<LineItemData>() {
      // Items match only when they are the same instance, so a list rebuilt with new objects that
      // share an id counts as removals and inserts.
      override fun areItemsTheSame(oldItem: LineItemData, newItem: LineItemData) = oldItem === newItem

      override fun areContentsTheSame(oldItem: LineItemData, newItem: LineItemData) = oldItem.id == newItem.id
    }
  }

  override fun getItemViewType(position: Int): Int {
    // The base result is discarded; the type chosen at construction is returned for every
    // position.
    super.getItemViewType(position)
    return itemViewType
  }

  override fun createItemHolder(parent: ViewGroup, inflater: LayoutInflater, viewType: Int): AbstractHolder<out LineItemData> {
    return when (viewType) {
      // The cast lets this branch share the return type of the `when` with the continue holder.
      0 -> GeneralVideoItemCommonHolder(
        LiGeneralVideoItemCommonBinding.inflate(LayoutInflater.from(parent.context), parent, false)
      ) as AbstractHolder<LineItemData>
      VideoContinueItemHolder.viewType -> GeneralVideoItemContinueHolder(
        LiGeneralVideoItemContinueBinding.inflate(LayoutInflater.from(parent.context), parent, false)
      )
      else -> throw IllegalArgumentException("Unknown view type")
    }
  }
}
