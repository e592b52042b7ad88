/*
 * Binds one broadcast row and animates its detail container open or shut according to the entity's
 * expanded flag. The arrow icon and the background colour are swapped only in the animation's
 * callback.
 */
package com.belroro.lists.catalogue.tv.channel

import android.view.View
import androidx.core.content.ContextCompat
import com.belroro.R
import com.belroro.databinding.LiChannelTvBinding
import com.belroro.entity.BroadcastEntity
import com.belroro.extensions.collapse
import com.belroro.extensions.expand
import com.belroro.lists.AbstractHolder

class ChannelTvHolder(private val binding: LiChannelTvBinding) : AbstractHolder<BroadcastEntity>(binding.root) {

    override fun bind(model: BroadcastEntity) {
        val broadcastEntity = model

        binding.itemClickListener = this
        binding.broadcast = broadcastEntity

        val container = binding.containerLayout
        if (broadcastEntity.expanded) {
            container.expand {
                binding.root.setBackgroundColor(ContextCompat.getColor(binding.root.context, R.color.red))
                binding.logoView.setImageResource(R.drawable.ic_arrow_collapse)
            }
        } else if (container.visibility == View.VISIBLE) {
            container.collapse {
                binding.logoView.setImageResource(R.drawable.ic_arrow_expand)
                binding.root.setBackgroundColor(ContextCompat.getColor(binding.root.context, R.color.grey))
            }
        }

        binding.position = absoluteAdapterPosition

        // Applies the variables now rather than on the next frame, so a recycled view does not
        // briefly show the previous broadcast.
        binding.executePendingBindings()
    }
}
