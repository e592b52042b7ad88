/*
 * A single tab item that inflates its own layout and shows a title and an indicator. It switches
 * between an active look (primary colour, indicator shown) and an inactive one (white, indicator
 * hidden).
 */
package com.belroro.widget

import android.content.Context
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.compose.runtime.internal.StabilityInferred
import androidx.core.content.ContextCompat
import com.belroro.R
import com.belroro.databinding.VDefaultTabBinding
import com.belroro.extensions.setVisible

@StabilityInferred(parameters = 0)
class DefaultTabView(context: Context) : FrameLayout(context) {

    /**
     * Both colours are resolved once when the view is created and reused by every setActive call.
     */
    private val activeColor = ContextCompat.getColor(context, R.color.colorPrimary)
    private val inactiveColor =
        ContextCompat.getColor(context, android.R.color.white)
    private val binding: VDefaultTabBinding

    init {
        val root =
            LayoutInflater.from(context).inflate(R.layout.v_default_tab, this, false)
        addView(root)
        binding = VDefaultTabBinding.bind(root)
    }

    fun setText(text: CharSequence) {
        binding.defaultTabItemTitle.text = text
    }

    fun setActive(value: Boolean) {
        binding.apply {
            // The title colour and the indicator are switched in one call, so they always reflect
            // the same state.
            defaultTabItemTitle.setTextColor(if (value) activeColor else inactiveColor)
            defaultTabItemIndicator.setVisible(value)
        }
    }
}
