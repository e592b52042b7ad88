/*
 * Lists popular catalogue videos in one of two layouts, picked for the whole list by displayMode.
 * getItemViewType reports displayMode for every position, and createItemHolder inflates a plain
 * row holder for the item mode or an image holder for any other value. Items are diffed by id.
 */
package com.belroro.lists.search

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DiffUtil
import com.belroro.R
import com.belroro.databinding.LiSearchImagesBinding
import com.belroro.databinding.LiSearchPopularBinding
import com.belroro.lists.AbstractHolder
import com.belroro.lists.AbstractRecyclerAdapter
import com.belroro.lists.OnItemClickListener
import com.belroro.lists.PagedInteraction
import com.belroro.repositories.models.CatalogueVideo

class SearchPopularAdapter(
    pagedInteraction: PagedInteraction,
    onItemClickListener: OnItemClickListener<CatalogueVideo>
) : AbstractRecyclerAdapter<CatalogueVideo, AbstractHolder<CatalogueVideo>>(
    diffCallback, pagedInteraction, onItemClickListener
) {
    /**
     * Item mode value; any other displayMode selects the image layout.
     */
    private val POPULAR_VIEW_TYPE_ITEM = 0

    @PopularViewType
    var displayMode: Int = POPULAR_VIEW_TYPE_ITEM

    override fun getItemViewType(position: Int): Int {
        // The base result is discarded, so every row shares one view type.
        super.getItemViewType(position)

        return displayMode
    }

    override fun createItemHolder(
        parent: ViewGroup,
        inflater: LayoutInflater,
        viewType: Int
    ): AbstractHolder<CatalogueVideo> {
        // Chooses by displayMode rather than viewType; because getItemViewType returns
        // displayMode, the two agree when the holder is created.
        return if (displayMode == POPULAR_VIEW_TYPE_ITEM)
            SearchPopularHolder(
                DataBindingUtil.inflate(
                    LayoutInflater.from(parent.context),
                    R.layout.li_search_popular,
                    parent,
                    false
                )
            )
        else
            SearchPopularImagesHolder(
                DataBindingUtil.inflate(
                    LayoutInflater.from(parent.context),
                    R.layout.li_search_images,
                    parent,
                    false
                )
            )
    }


    companion object {
        /**
         * Source retention means the marker documents displayMode but is gone after compiling, so
         * nothing checks it at runtime.
         */
        @kotlin.annotation.Retention(AnnotationRetention.SOURCE)
        annotation class PopularViewType

        val diffCallback = object : DiffUtil.ItemCallback<CatalogueVideo>() {
            override fun areItemsTheSame(oldItem: CatalogueVideo, newItem: CatalogueVideo): Boolean {
                return oldItem.id == newItem.id
            }

            override fun areContentsTheSame(
                oldItem: CatalogueVideo,
                newItem: CatalogueVideo
            ): Boolean {
                // Uses reference identity, so only the same instance counts as unchanged; an equal
                // copy with the same id still gets rebound.
                return oldItem === newItem
            }

        }
    }

}
