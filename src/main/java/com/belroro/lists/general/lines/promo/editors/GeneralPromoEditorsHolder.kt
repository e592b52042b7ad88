/*
 * Shows a Line as a row with its own nested list: each bind makes a new
 * GeneralPromoEditorsItemAdapter with this holder as its click listener, submits model.items to it
 * and applies the data binding at once. Item clicks pass through this holder to clickListener,
 * which recycle clears, so the owner has to set it again after the holder is reused.
 */
package com.belroro.lists.general.lines.promo.editors

import com.belroro.databinding.LiGeneralPromoEditorsBinding
import com.belroro.lists.AbstractHolder
import com.belroro.lists.OnItemClickListener
import com.belroro.repositories.models.GeneralLines.Line
import com.belroro.repositories.models.LineItemData

class GeneralPromoEditorsHolder(
    private val binding: LiGeneralPromoEditorsBinding
) : AbstractHolder<Line>(binding.root), OnItemClickListener<LineItemData> {

    var clickListener: OnItemClickListener<LineItemData>? = null
    override fun bind(model: Line) {
        val adapter = GeneralPromoEditorsItemAdapter(
            GeneralPromoEditorsItemAdapter.itemComparator,
            this
        )
        binding.line = model
        binding.recyclerView.adapter = adapter
        binding.viewHolder = this
        adapter.submitList(model.items)
        binding.executePendingBindings()
    }

    override fun recycle() {
        clickListener = null
    }

    override fun onItemClick(position: Int, spanCount: Int, model: LineItemData) {
        clickListener?.onItemClick(position, spanCount, model)
    }

    override fun onItemLongClick(position: Int, spanCount: Int, item: LineItemData) {
        // Long clicks are not handled.
    }
}
