/*
 * Shows a mixed list of VideoData in which CatalogueVideo entries get the small layout and Video
 * entries the big one. getItemViewType picks a number for each item from the differ's current
 * list, and createItemHolder turns that number into the matching holder, so the two must agree.
 * Items are diffed by id. The same view model is passed to the base adapter both as the click
 * listener and as the model.
 */
package com.belroro.lists.catalogue.video

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DiffUtil
import com.belroro.R
import com.belroro.lists.AbstractHolder
import com.belroro.lists.AbstractRecyclerAdapter
import com.belroro.mvvm.catalogue.video.CatalogueVideoViewModel
import com.belroro.repositories.models.CatalogueVideo
import com.belroro.repositories.models.Video
import com.belroro.repositories.models.VideoData

class CatalogueVideoAdapter(
    onItemClickListener: CatalogueVideoViewModel, model: CatalogueVideoViewModel?
) : AbstractRecyclerAdapter<VideoData, AbstractHolder<out VideoData>>(ITEM_COMPARATOR, model, onItemClickListener) {

    override fun getItemViewType(position: Int): Int {
        super.getItemViewType(position)

        // CatalogueVideo maps to 0 and Video to 1; these must match the branches in
        // onCreateViewHolder, and any other VideoData subtype throws.
        return when (differ.currentList[position]) {
            is CatalogueVideo -> 0
            is Video -> CatalogueVideoBinding.VideoBigHolder.viewType
            else -> throw IllegalArgumentException("Unknown view type")
        }
    }

    override fun createItemHolder(
        parent: ViewGroup,
        inflater: LayoutInflater,
        viewType: Int
    ): AbstractHolder<out VideoData> = when (viewType) {
        0 -> {
            CatalogueVideoSmallHolder(
                DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.li_catalogue_video_small, parent, false)
            )
        }
        1 -> {
            CatalogueVideoBigHolder(
                DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.li_catalogue_video_big, parent, false)
            )
        }
        else -> throw IllegalArgumentException("Unknown view type")
    }

    companion object {
        /**
         * Uses the same id test as the channel list, and a row is treated as unchanged only when
         * the new list holds the identical object.
         */
        private val ITEM_COMPARATOR = object : DiffUtil.ItemCallback<VideoData>() {
            override fun areItemsTheSame(oldItem: VideoData, newItem: VideoData) =
                oldItem.id == newItem.id

            override fun areContentsTheSame(oldItem: VideoData, newItem: VideoData) =
                oldItem === newItem
        }
    }
}
