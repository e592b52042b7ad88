/*
 * Drives the search results list, where each item in the differ's current list must be a
 * GeneralLines.Line. Genres lines get a GenresHolder and all other lines get a SearchResultHolder.
 * The line click listener goes to the base adapter, while the inner item listener and page
 * requests are handed to holders in onBindViewHolder. A SearchState LiveData, observed for the
 * fragment's lifecycle, is cached in state and pushed to every result holder bound so far; these
 * holders are tracked weakly in stateByHolder. DiffUtil matches items by id and compares their
 * contents by equality.
 */
package com.belroro.lists.search

import androidx.databinding.ViewDataBinding
import androidx.databinding.DataBindingUtil
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import com.belroro.databinding.LiGenresBinding
import com.belroro.databinding.LiSearchResultBinding
import com.belroro.lists.AbstractHolder
import com.belroro.lists.AbstractRecyclerAdapter
import com.belroro.lists.OnItemClickListener
import com.belroro.lists.general.lines.genres.GenresHolder
import com.belroro.mvvm.search.SearchFragment
import com.belroro.mvvm.search.SearchState
import com.belroro.mvvm.search.SearchViewModel
import com.belroro.repositories.models.GeneralLines
import com.belroro.repositories.models.GeneralVideoListItem
import com.belroro.repositories.models.LineItemData
import com.belroro.repositories.models.LineType
import com.belroro.utils.MutableSafeLiveData
import java.util.WeakHashMap

class SearchResultAdapter(
    onLineClickListener: OnItemClickListener<GeneralVideoListItem>,
    onLineItemClickListener: OnItemClickListener<LineItemData>,
    onNextPageListener: SearchViewModel,
    state: MutableSafeLiveData<SearchState>,
    lifecycleOwner: SearchFragment
): AbstractRecyclerAdapter<GeneralVideoListItem, AbstractHolder<out GeneralVideoListItem>>(ITEM_COMPARATOR, onItemClickListener = onLineClickListener) {

    /**
     * Typed as OnNextPageListener, so this class uses the SearchViewModel passed in only through
     * its page-request methods.
     */
    val onNextPageListener: OnNextPageListener = onNextPageListener
    val onItemClickListener: OnItemClickListener<LineItemData> = onLineItemClickListener

    /**
     * The last state seen. It stays SKELETON until the observer first runs and is given to each
     * result holder when it is bound.
     */
    var state = SearchState.SKELETON
    /**
     * Keys are the result holders bound so far. Weak keys let holders that are no longer
     * referenced drop out without explicit removal.
     */
    private val stateByHolder = WeakHashMap<SearchResultHolder, SearchState>()

    init {
        // Keep every bound result holder in sync with the current search state
        state.observe(lifecycleOwner) { state ->
            this.state = state
            for (holder in stateByHolder.keys) {
                holder.updateSearchState(state)
            }
        }
    }


    companion object {
        private val ITEM_COMPARATOR = object : DiffUtil.ItemCallback<GeneralVideoListItem>() {
            override fun areItemsTheSame(
                oldItem: GeneralVideoListItem,
                newItem: GeneralVideoListItem
            ): Boolean {
                // The same id marks the same line, so DiffUtil can report a move or change instead
                // of a removal plus an insertion.
                return oldItem.id == newItem.id
            }

            override fun areContentsTheSame(
                oldItem: GeneralVideoListItem,
                newItem: GeneralVideoListItem
            ): Boolean {
                // A false result makes DiffUtil report a change, so that row is bound again.
                return oldItem == newItem
            }
        }
    }

    override fun getItemId(position: Int): Long {
        // Uses the line's own id; a position outside the current list throws
        // IndexOutOfBoundsException.
        return differ.currentList[position].id
    }

    override fun getItemViewType(position: Int): Int {
        super.getItemViewType(position)
        val item = differ.currentList[position]
        // A COLLECTION line returns 0 and gets a SearchResultHolder, a GENRES line returns 1 and
        // gets a GenresHolder, and any item that is not a GeneralLines.Line throws.
        if (item is GeneralLines.Line && item.type != LineType.GENRES) {
            return 0
        }
        if (item is GeneralLines.Line && item.type == LineType.GENRES) {
            return SearchResultBinding.SearchResultGenresLineHolder.viewType
        }
        throw IllegalArgumentException("Unknown view type")
    }

    override fun onBindViewHolder(holder: AbstractHolder<out GeneralVideoListItem>, position: Int) {
        val itemClickListener = this.onItemClickListener
        // On every bind, GenresHolder receives the inner item listener and a fixed text appearance
        // for its title.
        if (holder is GenresHolder) {
            holder.itemClickListener = itemClickListener
            holder.binding.title.setTextAppearance(2132017212)
        }
        // Result holders receive both listeners and the current state, then are registered so that
        // later state changes reach them.
        if (holder is SearchResultHolder) {
            (holder as SearchResultHolder).itemClickListener = itemClickListener
            (holder as SearchResultHolder).nextPageListener = onNextPageListener
            holder.updateSearchState(state)
            stateByHolder[holder] = state
        }
        // The base binding runs last, after the listeners and state are in place.
        super.onBindViewHolder(holder, position)
    }

    @Suppress("UNCHECKED_CAST")
    override fun createItemHolder(
        parent: ViewGroup,
        inflater: LayoutInflater,
        viewType: Int
    ): AbstractHolder<out GeneralVideoListItem> {
        // These cases must match getItemViewType: 0 for non-genres lines and
        // SearchResultGenresLineHolder.viewType for genres lines.
        return when(viewType) {
            0 -> SearchResultHolder(DataBindingUtil.inflate<ViewDataBinding>(LayoutInflater.from(parent.context), 2131558621, parent, false) as LiSearchResultBinding)
            // GenresHolder draws any item; here it is given only the genres lines.
            SearchResultBinding.SearchResultGenresLineHolder.viewType -> GenresHolder(DataBindingUtil.inflate<ViewDataBinding>(LayoutInflater.from(parent.context), 2131558602, parent, false) as LiGenresBinding) as AbstractHolder<out GeneralVideoListItem>
            else -> throw IllegalArgumentException("Unknown view type")
        }
    }
}
