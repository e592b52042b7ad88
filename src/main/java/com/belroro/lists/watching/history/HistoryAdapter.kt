/*
 * Adapter for watching-history rows that follows the view model's selection mode. The same
 * WatchingHistoryViewModel acts as click listener, paged interaction and source of
 * selectionModeLiveData. While the adapter is attached to a RecyclerView, each emitted flag is
 * stored in editMode and every row is redrawn. Before the base bind runs, onBindViewHolder copies
 * editMode into the HistoryHolder.
 */
package com.belroro.lists.watching.history

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.belroro.R
import com.belroro.databinding.LiImWatchingHistoryBinding
import com.belroro.entity.WatchingHistoryEntity
import com.belroro.lists.AbstractHolder
import com.belroro.lists.AbstractRecyclerAdapter
import com.belroro.mvvm.watching.history.WatchingHistoryViewModel

class HistoryAdapter constructor(
    onItemClickListener: WatchingHistoryViewModel,
    private val model: WatchingHistoryViewModel,
    pagedInteraction: WatchingHistoryViewModel
) : AbstractRecyclerAdapter<WatchingHistoryEntity, AbstractHolder<WatchingHistoryEntity>>(itemComparator, pagedInteraction, onItemClickListener) {
    var editMode = false

    /**
     * A null emission throws at the !!. Every row is redrawn because the flag changes all of them.
     */
    private val selectionModeObserver = Observer<Boolean> { aBoolean ->
        editMode = aBoolean!!
        notifyDataSetChanged()
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        // observeForever has no lifecycle owner, so the LiveData keeps this observer, and through
        // it the adapter, until onDetachedFromRecyclerView removes it.
        model.selectionModeLiveData.observeForever(selectionModeObserver)
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        model.selectionModeLiveData.removeObserver(selectionModeObserver)
        super.onDetachedFromRecyclerView(recyclerView)
    }

    /**
     * The flag is set before super because the base bind calls HistoryHolder.bind, which reads
     * editMode. The cast holds because createItemHolder only builds HistoryHolder.
     */
    override fun onBindViewHolder(holder: AbstractHolder<WatchingHistoryEntity>, position: Int) {
        (holder as HistoryHolder).editMode = editMode
        super.onBindViewHolder(holder, position)
    }

    override fun createItemHolder(
        parent: ViewGroup,
        inflater: LayoutInflater,
        viewType: Int
    ): AbstractHolder<WatchingHistoryEntity> {
        val binding =
            DataBindingUtil.inflate<LiImWatchingHistoryBinding>(
                inflater,
                R.layout.li_im_watching_history,
                parent,
                false
            )
        @Suppress("UNCHECKED_CAST")
        return HistoryHolder(binding) as AbstractHolder<WatchingHistoryEntity>
    }

    override fun getItemId(position: Int): Long {
        // Converts the entity id to the Long that RecyclerView needs.
        return differ.currentList[position].id.toLong()
    }

    companion object {

        /**
         * Items match only when they are the same instance, and contents then match by id. For
         * example, a reloaded list holding new objects with the same ids diffs as removals plus
         * insertions.
         */
        val itemComparator = object : DiffUtil.ItemCallback<WatchingHistoryEntity>() {
            override fun areItemsTheSame(
                oldItem: WatchingHistoryEntity,
                newItem: WatchingHistoryEntity
            ): Boolean {
                return oldItem === newItem
            }

            override fun areContentsTheSame(
                oldItem: WatchingHistoryEntity,
                newItem: WatchingHistoryEntity
            ): Boolean {
                return oldItem.id == newItem.id
            }
        }
    }
}
