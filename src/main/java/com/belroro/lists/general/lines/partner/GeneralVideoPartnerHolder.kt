/*
 * Renders one GeneralLines.Line as a title over a horizontal list of partner entries. Each bind
 * builds a fresh GeneralVideoPartnerItemAdapter with this holder as its listener. Item clicks
 * therefore arrive at onItemClick here and pass on to clickListener, which the owner sets and
 * recycle clears.
 */
package com.belroro.lists.general.lines.partner

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.belroro.databinding.LiGeneralVideoPartnerBinding
import com.belroro.extensions.setVisible
import com.belroro.lists.AbstractHolder
import com.belroro.lists.OnItemClickListener
import com.belroro.repositories.models.GeneralLines
import com.belroro.repositories.models.LineItemData

class GeneralVideoPartnerHolder(val binding: LiGeneralVideoPartnerBinding) :
    AbstractHolder<GeneralLines.Line>(binding.root), OnItemClickListener<LineItemData> {

    var clickListener: OnItemClickListener<LineItemData>? = null

    override fun bind(model: GeneralLines.Line) {
        val adapter = GeneralVideoPartnerItemAdapter(GeneralVideoPartnerItemAdapter.ITEM_COMPARATOR,
            this)

        with(binding) {
            this.line = model
            recyclerView.adapter = adapter
            holder = this@GeneralVideoPartnerHolder
            adapter.submitList(model.items)
            // The title is hidden when model.isEmpty() reports an empty line.
            titleView.setVisible(!model.isEmpty())
        }

        val context = binding.root.context
        binding.recyclerView.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        binding.executePendingBindings()
    }

    override fun recycle() {
        // Clearing the listener stops a reused holder from reporting clicks to its previous owner
        // until a new listener is set.
        clickListener = null
    }

    override fun onItemClick(type: Int, pos: Int, model: LineItemData) {
        clickListener?.onItemClick(type, pos, model)
    }

    override fun onItemLongClick(type: Int, pos: Int, data: LineItemData) {
    }

}
