/*
 * Binds an Episode into the episode row's data binding layout and also hands the holder itself to
 * the layout.
 */
package com.belroro.lists.player

import com.belroro.databinding.LiPlayerEpisodeBinding
import com.belroro.entity.ItemWithId
import com.belroro.lists.AbstractHolder
import com.belroro.repositories.models.Episode

class PlayerVideoEpisodeHolder(
    val binding: LiPlayerEpisodeBinding,
) : AbstractHolder<ItemWithId>(binding.root) {
    override fun bind(model: ItemWithId) {
        // Throws ClassCastException for any model that is not an Episode.
        model as Episode
        binding.episode = model
        binding.holder = this
        binding.executePendingBindings()
    }
}
