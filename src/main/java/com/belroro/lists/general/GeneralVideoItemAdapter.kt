/*
 * Feeds the items of one video line to the line's inner RecyclerView and picks the item layout
 * from the line's type. The type is fixed when the adapter is built, so every item of one adapter
 * uses the same view type and holder kind. createItemHolder turns that type into the common,
 * history or continue layout, and clicks go to the listener given at construction, which
 * GeneralVideoCommonHolder supplies.
 */
package com.belroro.lists.general

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DiffUtil
import com.belroro.R
import com.belroro.databinding.LiGeneralVideoItemCommonBinding
import com.belroro.databinding.LiGeneralVideoItemContinueBinding
import com.belroro.databinding.LiGeneralVideoItemHistoryBinding
import com.belroro.lists.AbstractHolder
import com.belroro.lists.AbstractRecyclerAdapter
import com.belroro.lists.OnItemClickListener
import com.belroro.repositories.models.LineItemData
import com.belroro.repositories.models.LineType

class GeneralVideoItemAdapter(
    onItemClickListener: OnItemClickListener<LineItemData>,
    type: LineType
) : AbstractRecyclerAdapter<LineItemData, AbstractHolder<out LineItemData>>(
    diffCallback,
    onItemClickListener = onItemClickListener
) {

    companion object {
        val diffCallback = object : DiffUtil.ItemCallback<LineItemData>() {
            // Items match by id, and contents count as unchanged only when the same instance is
            // kept, so new objects are rebound.
            override fun areItemsTheSame(oldItem: LineItemData, newItem: LineItemData) =
                oldItem.id == newItem.id

            override fun areContentsTheSame(oldItem: LineItemData, newItem: LineItemData) =
                oldItem === newItem
        }
    }

    /**
     * For example, CIRCLES gives 1 and the history layout, CONTINUE_WATCHING gives 2 and the
     * continue layout, and EDITORS and NOW_WATCHING give 0.
     */
    val viewType = when (type) {
        LineType.EDITORS, LineType.NOW_WATCHING -> GeneralVideoItemBinding.VideoCommonItemHolder.viewType
        LineType.CIRCLES -> GeneralVideoItemBinding.VideoHistoryItemHolder.viewType
        LineType.CONTINUE_WATCHING -> GeneralVideoItemBinding.VideoContinueItemHolder.viewType
        // Any other line type falls back to the common item layout
        else -> GeneralVideoItemBinding.VideoCommonItemHolder.viewType
    }

    override fun getItemViewType(position: Int): Int {
        super.getItemViewType(position)
        // Returns the same value for every position, since one adapter never mixes item kinds.
        return viewType
    }

    override fun createItemHolder(
        parent: ViewGroup,
        inflater: LayoutInflater,
        viewType: Int
    ): AbstractHolder<out LineItemData> =
        when (viewType) {
            // The common holder binds LineItem and the continue holder binds History, so a line's
            // items are expected to be of the class its type's holder takes. The else branch is
            // not reached through getItemViewType, which only yields 0, 1 or 2.
            GeneralVideoItemBinding.VideoCommonItemHolder.viewType ->
                GeneralVideoItemCommonHolder(
                    DataBindingUtil.inflate<LiGeneralVideoItemCommonBinding>(
                        LayoutInflater.from(parent.context),
                        R.layout.li_general_video_item_common,
                        parent,
                        false
                    )
                )
            GeneralVideoItemBinding.VideoHistoryItemHolder.viewType ->
                GeneralVideoItemHistoryHolder(
                    DataBindingUtil.inflate<LiGeneralVideoItemHistoryBinding>(
                        LayoutInflater.from(parent.context),
                        R.layout.li_general_video_item_history,
                        parent,
                        false
                    )
                )
            GeneralVideoItemBinding.VideoContinueItemHolder.viewType ->
                GeneralVideoItemContinueHolder(
                    DataBindingUtil.inflate<LiGeneralVideoItemContinueBinding>(
                        LayoutInflater.from(parent.context),
                        R.layout.li_general_video_item_continue,
                        parent,
                        false
                    )
                )
            else -> throw IllegalArgumentException("Unknown view type")
        }
}
