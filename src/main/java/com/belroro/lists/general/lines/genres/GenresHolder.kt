/*
 * Binds a horizontal genre line whose items can be filtered by content type through a switch. Each
 * bind builds a fresh GenresItemAdapter and collects the distinct content types among the line's
 * items. With fewer than two types it shows every item and, for one known type, locks the switch
 * in that type's colors. With two or more, the switch writes MOVIES or SERIES into
 * contentTypeLiveData, and a forever-observer resubmits the matching items. That observer is bound
 * to no lifecycle, so bind and recycle both detach the previous one.
 */
package com.belroro.lists.general.lines.genres

import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.belroro.databinding.LiGenresBinding
import com.belroro.lists.AbstractHolder
import com.belroro.lists.OnItemClickListener
import com.belroro.repositories.models.GeneralLines
import com.belroro.repositories.models.GenresItemContentType
import com.belroro.repositories.models.GenresLineItem
import com.belroro.repositories.models.LineItemData
import com.belroro.utils.MutableSafeLiveData
import com.belroro.widget.OnTextSwitchChangeListener

class GenresHolder(internal val binding: LiGenresBinding) : AbstractHolder<Any>(binding.root),
    OnItemClickListener<LineItemData> {

    /**
     * Outer listener that item clicks are forwarded to. recycle clears it, so clicks are dropped
     * until it is set again.
     */
    internal var itemClickListener: OnItemClickListener<LineItemData>? = null
    /**
     * Created once per holder, so a rebind starts from the last type the switch chose, not from
     * SERIES.
     */
    private val contentTypeLiveData = MutableSafeLiveData(GenresItemContentType.SERIES)
    private var contentTypeObserver: Observer<GenresItemContentType>? = null
    private val genreChangeListener = object : OnTextSwitchChangeListener {
        override fun onTextSwitchChanged(isChecked: Boolean) {
            // Checked means MOVIES and unchecked means SERIES.
            val value = if (isChecked) GenresItemContentType.MOVIES else GenresItemContentType.SERIES
            contentTypeLiveData.value = value
        }
    }

    override fun bind(model: Any) {
        model as GeneralLines.Line
        binding.line = model
        // Detaches the observer from a previous bind; otherwise it would keep feeding the old
        // line's items into a stale adapter.
        contentTypeObserver?.let { contentTypeLiveData.removeObserver(it) }
        contentTypeObserver = null
        val adapter = GenresItemAdapter(onItemClickListener = this, endItemOffset = 2)
        val recycler = binding.recycler
        recycler.adapter = adapter
        recycler.layoutManager = LinearLayoutManager(
            recycler.context,
            RecyclerView.HORIZONTAL,
            false
        )
        val switchView = binding.switchView
        val originList = model.items
        // Distinct content types in first-seen order. For example, items typed SERIES, MOVIES,
        // SERIES give [SERIES, MOVIES]. The hard cast throws if an item is not a GenresLineItem.
        val filteredItems = originList
            .groupBy { (it as GenresLineItem).contentType }
            .keys.toList()

        if (filteredItems.size < 2) {
            adapter.submitList(originList)
            // An empty line has no first type and leaves the switch untouched. A single UNKNOWN
            // type also leaves it as it is.
            filteredItems.firstOrNull()?.let { type ->
                if (type != GenresItemContentType.UNKNOWN) {
                    switchView.updateColors(type == GenresItemContentType.MOVIES)
                    switchView.binding.switchView.isEnabled = false
                }
            }
        } else {
            switchView.binding.switchView.isEnabled = true
            // Filters by the chosen type. When no item matches, EMPTY_GENRES is shown instead of
            // an empty list.
            val observer = Observer<GenresItemContentType> { type ->
                val filteredList = originList
                    .filter { (it as? GenresLineItem)?.contentType == type }
                    .ifEmpty { GeneralLines.Line.EMPTY_GENRES }
                adapter.submitList(filteredList)
            }
            contentTypeObserver = observer
            // observeForever is not tied to a lifecycle, which is why recycle and the next bind
            // remove this observer.
            contentTypeLiveData.observeForever(observer)
            switchView.setSwitchChangeListener(genreChangeListener)
        }
        binding.executePendingBindings()
    }

    override fun recycle() {
        itemClickListener = null
        contentTypeObserver?.let { contentTypeLiveData.removeObserver(it) }
        contentTypeObserver = null
    }

    /**
     * Clicks from the inner adapter land here and are passed on with their positions unchanged.
     */
    override fun onItemClick(position: Int, superPosition: Int, model: LineItemData) {
        itemClickListener?.onItemClick(position, superPosition, model)
    }

    override fun onItemLongClick(position: Int, superPosition: Int, item: LineItemData) {
    }
}
