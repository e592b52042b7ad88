/*
 * Shows one general line as a row holding a nested list of items. Each bind creates an item
 * adapter for the line type, with this holder as its click listener, and clicks from that adapter
 * are passed on to listener2. Recycle drops listener2, so it has to be set again after each reuse.
 */
package com.belroro.lists.general.lines.common

import androidx.recyclerview.widget.LinearLayoutManager
import com.belroro.databinding.LiGeneralVideoCommonBinding
import com.belroro.extensions.setVisible
import com.belroro.lists.AbstractHolder
import com.belroro.lists.OnItemClickListener
import com.belroro.repositories.models.GeneralLines
import com.belroro.repositories.models.LineItemData
import com.belroro.repositories.models.LineType

class GeneralVideoCommonHolder(
  private val binding: LiGeneralVideoCommonBinding
) : AbstractHolder<GeneralLines.Line>(binding.root), OnItemClickListener<LineItemData> {
  /**
   * Set from outside; while it is null, clicks and long clicks from the nested list are ignored.
   */
  var listener2: OnItemClickListener<LineItemData>? = null

  override fun onItemLongClick(position: Int, subPosition: Int, data: LineItemData) {
    listener2?.onItemLongClick(position, subPosition, data)
  }

  override fun onItemClick(position: Int, subPosition: Int, data: LineItemData) {
    listener2?.onItemClick(position, subPosition, data)
  }

  override fun recycle() {
    listener2 = null
  }

  override fun bind(data: GeneralLines.Line) {
    // A new adapter on every bind keeps item view types matched to this line's type.
    val adapter = GeneralVideoItemAdapter(
      onItemClickListener = this,
      type = data.type
    )
    binding.apply {
      line = data
      holder = this@GeneralVideoCommonHolder
      listView.adapter = adapter
    }
    adapter.submitList(data.items)
    // A NOW_WATCHING line is hidden even when it has items; any other type shows only if it is not
    // empty.
    binding.rootView.setVisible(data.type != LineType.NOW_WATCHING && data.isEmpty().not())
    binding.listView.layoutManager = with(binding.root.context) {
      // Only the else branch exists, so every line type gets a horizontal list.
      when (data.type) {
        else -> LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
      }
    }
    binding.executePendingBindings()
  }
}
