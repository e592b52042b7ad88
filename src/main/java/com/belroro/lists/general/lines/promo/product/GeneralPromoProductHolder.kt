/*
 * Shows a promo line together with a nested list of its products. Each bind creates a fresh
 * GeneralPromoProductItemAdapter with this holder as its click listener. Item clicks are forwarded
 * to lineItemClickListener, which the owner assigns from outside.
 */
package com.belroro.lists.general.lines.promo.product

import com.belroro.databinding.LiGeneralPromoProductBinding
import com.belroro.lists.AbstractHolder
import com.belroro.lists.OnItemClickListener
import com.belroro.repositories.models.GeneralLines
import com.belroro.repositories.models.LineItemData

class GeneralPromoProductHolder(
    val binding: LiGeneralPromoProductBinding
) : AbstractHolder<GeneralLines.Line>(binding.root), OnItemClickListener<LineItemData> {

    /**
     * Cleared by recycle, so the owner has to assign it again after each recycle or clicks go
     * nowhere.
     */
    internal var lineItemClickListener: OnItemClickListener<LineItemData>? = null

    override fun bind(model: GeneralLines.Line) {
        val adapter = GeneralPromoProductItemAdapter(this)

        binding.line = model
        binding.recyclerView.adapter = adapter
        binding.itemClickListener = this

        adapter.submitList(model.items)
        binding.executePendingBindings()
    }

    override fun recycle() {
        lineItemClickListener = null
    }

    override fun onItemClick(position: Int, section: Int, model: LineItemData) {
        lineItemClickListener?.onItemClick(position, section, model)
    }

    /**
     * Long clicks end here and are not forwarded.
     */
    override fun onItemLongClick(position: Int, section: Int, item: LineItemData) {
    }
}
