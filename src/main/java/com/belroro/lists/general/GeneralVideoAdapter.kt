/*
 * Renders the general video feed as a list of mixed rows: lines of items, banners and ratings.
 * getItemViewType maps each item's runtime class to a GeneralVideoBinding view type, and
 * createItemHolder maps that type back to a layout and holder, so both must use the same three
 * constants. Line rows also receive a second listener for clicks on their inner items, handed over
 * before the base adapter binds the row.
 */
package com.belroro.lists.general

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DiffUtil
import com.belroro.R
import com.belroro.databinding.LiGeneralVideoBannerBinding
import com.belroro.databinding.LiGeneralVideoCommonBinding
import com.belroro.databinding.LiGeneralVideoRatingBinding
import com.belroro.lists.AbstractHolder
import com.belroro.lists.AbstractRecyclerAdapter
import com.belroro.lists.OnItemClickListener
import com.belroro.repositories.models.GeneralLines
import com.belroro.repositories.models.GeneralRating
import com.belroro.repositories.models.GeneralVideoListItem
import com.belroro.repositories.models.LineItemData

class GeneralVideoAdapter(
    private val onLineItemDataClickListener: OnItemClickListener<LineItemData>,
    onItemClickListener: OnItemClickListener<GeneralVideoListItem>
) : AbstractRecyclerAdapter<GeneralVideoListItem, AbstractHolder<out GeneralVideoListItem>>(
    diffCallback,
    onItemClickListener = onItemClickListener
) {

    companion object {
        val diffCallback = object : DiffUtil.ItemCallback<GeneralVideoListItem>() {
            // Rows match by id whatever their kind, so a line and a banner that share an id are
            // treated as one row. Contents count as unchanged only when the very same instance is
            // kept.
            override fun areItemsTheSame(
                oldItem: GeneralVideoListItem,
                newItem: GeneralVideoListItem
            ) = oldItem.id == newItem.id

            override fun areContentsTheSame(
                oldItem: GeneralVideoListItem,
                newItem: GeneralVideoListItem
            ) = oldItem === newItem
        }
    }

    override fun getItemId(position: Int) = differ.currentList[position].id

    override fun getItemViewType(position: Int): Int {
        super.getItemViewType(position)
        // For example, a GeneralLines.Banner yields type 1, while any item that is not a Line,
        // Banner or GeneralRating throws IllegalArgumentException.
        return when (differ.currentList[position]) {
            is GeneralLines.Line -> GeneralVideoBinding.VideoCommonHolder.viewType
            is GeneralLines.Banner -> GeneralVideoBinding.VideoBannerHolder.viewType
            is GeneralRating -> GeneralVideoBinding.VideoRatingHolder.viewType
            else -> throw IllegalArgumentException("Unknown view type")
        }
    }

    override fun onBindViewHolder(holder: AbstractHolder<out GeneralVideoListItem>, position: Int) {
        // Set before super binds the row so clicks on inner items reach the outer listener; the
        // holder clears it again in recycle.
        if (holder is GeneralVideoCommonHolder) holder.listener2 = onLineItemDataClickListener
        super.onBindViewHolder(holder, position)
    }

    override fun createItemHolder(
        parent: ViewGroup,
        inflater: LayoutInflater,
        viewType: Int
    ): AbstractHolder<out GeneralVideoListItem> =
        when (viewType) {
            // Each branch inflates its own layout without attaching it to the parent, leaving
            // RecyclerView to add the row. The else branch only runs for a type that
            // getItemViewType does not produce.
            GeneralVideoBinding.VideoCommonHolder.viewType ->
                GeneralVideoCommonHolder(
                    DataBindingUtil.inflate<LiGeneralVideoCommonBinding>(
                        LayoutInflater.from(parent.context),
                        R.layout.li_general_video_common,
                        parent,
                        false
                    )
                )
            GeneralVideoBinding.VideoBannerHolder.viewType ->
                GeneralVideoBannerHolder(
                    DataBindingUtil.inflate<LiGeneralVideoBannerBinding>(
                        LayoutInflater.from(parent.context),
                        R.layout.li_general_video_banner,
                        parent,
                        false
                    )
                )
            // Type 2 rows use GeneralVideoRatingHolder with the rating layout.
            GeneralVideoBinding.VideoRatingHolder.viewType ->
                GeneralVideoRatingHolder(
                    DataBindingUtil.inflate<LiGeneralVideoRatingBinding>(
                        LayoutInflater.from(parent.context),
                        R.layout.li_general_video_rating,
                        parent,
                        false
                    )
                )
            else -> throw IllegalArgumentException("Unknown view type")
        }
}
