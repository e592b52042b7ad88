/*
 * Holds one history row, binding a LineItem into the layout's item variable and applying it at
 * once so the row shows it before it is drawn.
 */
package com.belroro.lists.general

import com.belroro.databinding.LiGeneralVideoItemHistoryBinding
import com.belroro.lists.AbstractHolder
import com.belroro.repositories.models.LineItem

class GeneralVideoItemHistoryHolder(val binding: LiGeneralVideoItemHistoryBinding) :
    AbstractHolder<LineItem>(binding.root) {

    override fun bind(model: LineItem) {
        binding.item = model
        binding.executePendingBindings()
    }

}
