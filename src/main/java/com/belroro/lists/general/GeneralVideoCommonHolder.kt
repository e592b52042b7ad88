/*
 * Binds one horizontal line of video items and relays clicks from the inner list to an outer
 * listener. Each bind builds a fresh GeneralVideoItemAdapter for the line's type with this holder
 * as its click listener, submits the items and installs a horizontal LinearLayoutManager.
 * listener2 is set by GeneralVideoAdapter and cleared on recycle.
 */
package com.belroro.lists.general

import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import com.belroro.databinding.LiGeneralVideoCommonBinding
import com.belroro.lists.AbstractHolder
import com.belroro.lists.OnItemClickListener
import com.belroro.repositories.models.GeneralLines
import com.belroro.repositories.models.LineItemData
import com.belroro.repositories.models.LineType

class GeneralVideoCommonHolder(val binding: LiGeneralVideoCommonBinding) :
    AbstractHolder<GeneralLines.Line>(
        binding.root
    ), OnItemClickListener<LineItemData> {

    var listener2: OnItemClickListener<LineItemData>? = null

    override fun bind(data: GeneralLines.Line) {

        val lineType = data.type
        val adapter = GeneralVideoItemAdapter(this, lineType)
        binding.setLine(data)
        binding.listView.adapter = adapter
        binding.setHolder(this)

        adapter.submitList(data.items)

        // The row is hidden for NOW_WATCHING lines and whenever the line reports itself empty,
        // though its items are still submitted to the inner adapter.
        binding.rootView.isVisible = lineType != LineType.NOW_WATCHING && !data.isEmpty()

        binding.listView.layoutManager =
            LinearLayoutManager(binding.root.context, LinearLayoutManager.HORIZONTAL, false)

        binding.executePendingBindings()
    }

    override fun recycle() {
        listener2 = null
    }

    override fun onItemClick(position: Int, resId: Int, data: LineItemData) {
        // After recycle the listener is null and the click is dropped.
        listener2?.onItemClick(position, resId, data)
    }

    override fun onItemLongClick(position: Int, resId: Int, data: LineItemData) {
        // Long clicks are ignored
    }
}
