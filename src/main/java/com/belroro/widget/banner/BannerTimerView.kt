/*
 * Groups three timer cells and gives them all the same total of remaining seconds; each cell shows
 * only the part chosen by its own type. setTimerValue is the update path after inflation.
 */
package com.belroro.widget.banner

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.belroro.databinding.VBannerTimerViewBinding

class BannerTimerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs, 0, 0) {

    private val binding: VBannerTimerViewBinding

    init {
        binding = VBannerTimerViewBinding
            .inflate(LayoutInflater.from(context), this, true)

        binding.executePendingBindings()

        if (isInEditMode) {
            // 42000 seconds splits into 11 h, 40 min, 0 s for the editor preview.
            binding.firstTimer.setCountDownTimer(42000)
            binding.secondTimer.setCountDownTimer(42000)
            binding.thirdTimer.setCountDownTimer(42000)
        }
    }

    fun setTimerValue(value: Int) {
        binding.firstTimer.setCountDownTimer(value)
        binding.secondTimer.setCountDownTimer(value)
        binding.thirdTimer.setCountDownTimer(value)
    }
}
