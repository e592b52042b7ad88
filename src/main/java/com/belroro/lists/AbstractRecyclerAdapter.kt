package com.belroro.lists

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.AdapterListUpdateCallback
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.belroro.mvvm.BaseViewModel

abstract class AbstractRecyclerAdapter<D, T : AbstractHolder<out D>>(
    val diffCallback: DiffUtil.ItemCallback<D>,
    private val interaction: PagedInteraction? = null,
    onItemClickListener: OnItemClickListener<D>? = null
) : RecyclerView.Adapter<T>() {
    var itemClickListener: OnItemClickListener<D>? = onItemClickListener

    abstract fun createItemHolder(parent: ViewGroup, inflater: LayoutInflater, viewType: Int): T

    /**
     * The interaction when it is a view model; a holder that pages its own nested list (a search
     * result line) is no view model, and gives null here.
     */
    val viewModel: BaseViewModel? = interaction as? BaseViewModel
    var differ = Differ(this, diffCallback, listOf(), listOf())
    var loadState: PageableLoadedState = PageableLoadedState.Loaded.LOADED
    final override fun getItemCount(): Int = differ.newSize
    override fun onBindViewHolder(holder: T, position: Int) {
        // item and listener are set on every bind, since holders get reused for other positions.
        // Holders may be declared for a subtype of D (AbstractHolder<out D>); each gets items of its type.
        @Suppress("UNCHECKED_CAST")
        val itemHolder = holder as AbstractHolder<D>
        differ.newList[position].also {
            itemHolder.item = it
            itemHolder.bind(it)
            itemHolder.listener = itemClickListener
        }
    }

    open fun submitList(list: List<D>) {
        // The old list is the previous differ's new list, so diffs chain across submissions.
        val newDiffer = Differ(this, diffCallback, list, differ.newList)
        // Swapped before dispatch so item counts queried during the update match the new list.
        this.differ = newDiffer
        val res = DiffUtil.calculateDiff(newDiffer)
        res.dispatchUpdatesTo(AdapterListUpdateCallback(differ.adapter))
        loadState = PageableLoadedState.Loaded.LOADED
    }

    final override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): T {
        val inflater = LayoutInflater.from(parent.context)
        return createItemHolder(parent, inflater, viewType)
    }

    override fun getItemViewType(position: Int): Int {
        interaction?.let {
            if (loadState == PageableLoadedState.Loaded.LOADED) {
                val e = differ.newSize
                // Near the end, e.g. 20 items at position 16, flags loading; lists of five or
                // fewer never do.
                if (e > 5 && e - position < 5) {
                    loadState = if (it.hasNextPage()) {
                        PageableLoadedState.Loading.LOADING
                    } else {
                        PageableLoadedState.Loaded.LOADED
                    }
                }
            }
        }
        return super.getItemViewType(position)
    }

    final override fun onViewRecycled(holder: T) {
        holder.recycle()
        super.onViewRecycled(holder)
    }
}
