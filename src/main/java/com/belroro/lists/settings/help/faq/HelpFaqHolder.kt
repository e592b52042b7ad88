/*
 * Binds one FAQ entry and animates its answer open or shut, following the expanded flag the
 * adapter sets before each bind. The header color and arrow icon are switched to match.
 */
package com.belroro.lists.settings.help.faq

import android.view.View
import androidx.core.content.ContextCompat
import com.belroro.R
import com.belroro.databinding.LiSettingsHelpFaqBinding
import com.belroro.entity.FaqEntity
import com.belroro.extensions.collapse
import com.belroro.extensions.expand
import com.belroro.lists.AbstractHolder

class HelpFaqHolder(val binding: LiSettingsHelpFaqBinding) :
    AbstractHolder<FaqEntity>(binding.root) {

    /**
     * Set by the adapter just before bind; the default false shows the row collapsed.
     */
    var expanded = false

    override fun bind(model: FaqEntity) {
        binding.listener = this
        binding.faq = model
        val answer = binding.answerContainer
        if (expanded) {
            // Header color and up arrow are changed inside the block handed to expand.
            answer.expand {
                binding.headerLayout.setBackgroundColor(
                    ContextCompat.getColor(
                        binding.root.context,
                        R.color.colorFaqHeaderBg2
                    )
                )
                binding.iconView.setImageResource(R.drawable.ic_up)
            }
        } else {
            // Collapses only a visible answer, so an already hidden one is left alone and its
            // header is not restyled.
            if (answer.visibility == View.VISIBLE) {
                answer.collapse {
                    binding.iconView.setImageResource(R.drawable.ic_down)
                    binding.headerLayout.setBackgroundColor(
                        ContextCompat.getColor(
                            binding.root.context,
                            R.color.colorFaqHeaderBg1
                        )
                    )
                }
            }
        }
        // Applies the faq and listener variables now instead of on the next frame, so the row
        // shows this entry right away.
        binding.executePendingBindings()
    }
}
