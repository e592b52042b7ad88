/*
 * Shows LineItem rows in a RecyclerView by handing the diff callback and the CollectionViewModel,
 * in both its paging and click roles, to AbstractRecyclerAdapter. Every row is built as a
 * CollectionItemHolder.
 */
package com.belroro.lists.video.collection

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import com.belroro.databinding.LiCollectionItemBinding
import com.belroro.lists.AbstractHolder
import com.belroro.lists.AbstractRecyclerAdapter
import com.belroro.mvvm.video.collection.CollectionViewModel
import com.belroro.repositories.models.LineItem

class CollectionAdapter(
    onItemClickListener: CollectionViewModel,
    pagedInteraction: CollectionViewModel,
) : AbstractRecyclerAdapter<LineItem, AbstractHolder<LineItem>>(
    ITEM_COMPARATOR, pagedInteraction, onItemClickListener
) {
    companion object {
        /**
         * Rows with the same id count as the same row. A row whose id matches but whose contents
         * are unequal is rebound in place rather than removed and inserted.
         */
        private val ITEM_COMPARATOR = object : DiffUtil.ItemCallback<LineItem>() {
            override fun areItemsTheSame(oldItem: LineItem, newItem: LineItem): Boolean {
                return oldItem.id == newItem.id
            }

            override fun areContentsTheSame(oldItem: LineItem, newItem: LineItem): Boolean {
                return oldItem == newItem
            }
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun createItemHolder(parent: ViewGroup, inflater: LayoutInflater, viewType: Int): AbstractHolder<LineItem> =
        CollectionItemHolder(LiCollectionItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)) as AbstractHolder<LineItem>
}
