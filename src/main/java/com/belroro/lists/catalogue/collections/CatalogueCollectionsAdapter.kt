/*
 * Shows a paged list of video collections as rows, each inflated from the collections row layout
 * and bound by CatalogueCollectionsHolder. The click listener and the PagedInteraction are both
 * handed to the base adapter, which receives them unchanged. The companion comparator lets list
 * diffs decide which rows to move and which to rebind.
 */
package com.belroro.lists.catalogue.collections

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DiffUtil
import com.belroro.R
import com.belroro.databinding.LiCatalogueCollectionsBinding
import com.belroro.lists.AbstractHolder
import com.belroro.lists.AbstractRecyclerAdapter
import com.belroro.lists.OnItemClickListener
import com.belroro.lists.PagedInteraction
import com.belroro.repositories.models.VideoCollection

class CatalogueCollectionsAdapter
constructor(onItemClickListener: OnItemClickListener<VideoCollection>, pagedInteraction: PagedInteraction) :
    AbstractRecyclerAdapter<VideoCollection, AbstractHolder<VideoCollection>>(ITEM_COMPARATOR, pagedInteraction, onItemClickListener) {

    // The row is inflated with attachToRoot false because RecyclerView attaches holder views
    // itself.
    override fun createItemHolder(parent: ViewGroup, inflater: LayoutInflater, viewType: Int): AbstractHolder<VideoCollection> =
        CatalogueCollectionsHolder(
            DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.li_catalogue_collections, parent, false)
        )

    companion object {
        private val ITEM_COMPARATOR = object : DiffUtil.ItemCallback<VideoCollection>() {
            override fun areItemsTheSame(oldItem: VideoCollection, newItem: VideoCollection) = oldItem.id == newItem.id

            // Rows with the same id are rebound only when equals reports a change.
            override fun areContentsTheSame(oldItem: VideoCollection, newItem: VideoCollection) = oldItem == newItem
        }
    }
}
