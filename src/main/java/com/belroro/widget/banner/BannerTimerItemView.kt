/*
 * A timer cell that shows one part of a remaining time (hours, minutes or seconds) as a number
 * text plus a plural unit text. Which part it shows is fixed when the view is inflated, from its
 * styleable attribute matched against BannerTimerItemType values. The resource reader comes from
 * the hosting activity's Hilt component. Callers then pass the total remaining seconds to
 * setCountDownTimer, which splits them and fills both texts.
 */
package com.belroro.widget.banner

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.belroro.R
import com.belroro.databinding.VBannerTimerItemViewBinding
import com.belroro.utils.ResourceReader
import com.belroro.widget.compose.widget.utils.findActivity
import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.android.EntryPointAccessors
import dagger.hilt.android.components.ActivityComponent
import javax.inject.Inject

class BannerTimerItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs, 0, 0) {

    @Inject
    lateinit var resReader: ResourceReader

    private val binding: VBannerTimerItemViewBinding
    private lateinit var type: BannerTimerItemType

    init {
        binding = VBannerTimerItemViewBinding
            .inflate(LayoutInflater.from(context), this, true)

        // Looked up through the entry point instead of field injection; requireNotNull throws if
        // findActivity returns null, so the view needs an activity context.
        resReader = EntryPointAccessors.fromActivity(requireNotNull(context.findActivity()), Injector::class.java)
            .resourceReader()

        binding.executePendingBindings()

        val ta = context.obtainStyledAttributes(attrs, R.styleable.BannerTimerItemView, 0, 0)
        // A missing attribute is rejected rather than left to the default 0, which would silently
        // select HOURS.
        require(ta.hasValue(0)) { "Attribute not defined in set." }
        val attrEnumValue = ta.getInt(0, 0)
        // Matches by the enum's own value, not its ordinal; an unknown number throws, so type is
        // always set once init completes.
        BannerTimerItemType.values()
            .find { it.getValue() == attrEnumValue }
            ?.let { type = it }
            ?: throw IllegalArgumentException("no such enum object for the value: $attrEnumValue")
        ta.recycle()

        // Placeholder texts only for the layout editor preview.
        if (isInEditMode) {
            binding.secondText.setText("10")
            binding.firstText.setText("секунд")
        }
    }

    fun setCountDownTimer(secondsRemain: Int) {
        // Example: 42000 gives h = 11, m = 40, s = 0; hours are not wrapped, so 90000 gives h =
        // 25.
        val h = secondsRemain / 3600
        // mod keeps minutes and seconds within 0..59 even for a negative input, unlike the %
        // operator.
        val m = (secondsRemain / 60).mod(60)
        val s = secondsRemain.mod(60)
        when(type) {
            BannerTimerItemType.HOURS -> {
                binding.secondText.setText("$h")
                binding.firstText.setText(resReader.getQuantityString(R.plurals.timer_hours, h, h))
            }

            BannerTimerItemType.MINUTES -> {
                binding.secondText.setText("$m")
                binding.firstText.setText(resReader.getQuantityString(R.plurals.timer_minutes, m, m))
            }

            BannerTimerItemType.SECONDS -> {
                binding.secondText.setText("$s")
                binding.firstText.setText(resReader.getQuantityString(R.plurals.timer_seconds, s, s))
            }
        }
    }

    /**
     * The activity component's accessor for the reader above.
     */
    @EntryPoint
    @InstallIn(ActivityComponent::class)
    interface Injector {
        fun resourceReader(): ResourceReader
    }
}
