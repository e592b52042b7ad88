/*
 * Binds one history row: the entity, the editMode flag as the layout's selected variable, and the
 * holder itself. It then applies the bindings at once. The adapter sets editMode before each bind.
 */
package com.belroro.lists.watching.history

import com.belroro.databinding.LiImWatchingHistoryBinding
import com.belroro.entity.WatchingHistoryEntity
import com.belroro.lists.AbstractHolder

class HistoryHolder(val binding: LiImWatchingHistoryBinding) : AbstractHolder<Any>(binding.root) {
    var editMode = false

    override fun bind(model: Any) {
        val entity = model as WatchingHistoryEntity
        binding.entity = entity
        binding.selected = editMode
        binding.holder = this
        binding.executePendingBindings()
    }
}
