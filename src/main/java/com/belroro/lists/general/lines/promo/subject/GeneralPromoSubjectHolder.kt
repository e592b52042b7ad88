/*
 * Shows one GeneralLines.Line as a nested horizontal list. Each bind builds a new
 * GeneralPromoSubjectItemAdapter over the line's items, with this holder as its click listener.
 * Item clicks are passed on to whatever clickListener the owner has set.
 */
package com.belroro.lists.general.lines.promo.subject

import com.belroro.databinding.LiGeneralPromoSubjectBinding
import com.belroro.lists.AbstractHolder
import com.belroro.lists.OnItemClickListener
import com.belroro.repositories.models.GeneralLines
import com.belroro.repositories.models.LineItemData

class GeneralPromoSubjectHolder(
    private val binding: LiGeneralPromoSubjectBinding
) : AbstractHolder<GeneralLines.Line>(binding.root),
    OnItemClickListener<LineItemData> {

    var clickListener: OnItemClickListener<LineItemData>? = null

    override fun bind(model: GeneralLines.Line) {
        // The adapter is rebuilt on every bind, so a reused holder never shows the previous line's
        // list or diff state.
        val adapter = GeneralPromoSubjectItemAdapter(GeneralPromoSubjectItemAdapter.ITEM_COMPARATOR, this)
        binding.line = model
        binding.recyclerView.adapter = adapter
        binding.holder = this
        adapter.submitList(model.items)
        binding.executePendingBindings()
    }

    override fun recycle() {
        // After this, item clicks are dropped until the owner sets clickListener again.
        clickListener = null
    }

    override fun onItemClick(adapterPosition: Int, viewType: Int, model: LineItemData) {
        clickListener?.onItemClick(adapterPosition, viewType, model)
    }

    override fun onItemLongClick(adapterPosition: Int, viewType: Int, data: LineItemData) {

    }
}
