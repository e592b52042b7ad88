/*
 * A constraint layout that rewrites its own layout params when they are assigned, so it fills the
 * width on phones and takes a constrained fraction of the parent's width elsewhere. Two XML
 * attributes tune this: one forces full width in portrait and the other gives the fraction. The
 * orientation is read once, when the view is created.
 */
package com.belroro.widget

import android.content.Context
import android.content.res.Configuration
import android.util.AttributeSet
import android.view.ViewGroup
import androidx.compose.runtime.internal.StabilityInferred
import androidx.constraintlayout.widget.ConstraintLayout
import com.belroro.R
import com.belroro.utils.DeviceHelper
import com.belroro.utils.DeviceType

@StabilityInferred(parameters = 0)
class AdaptiveConstraintLayout @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null
) : ConstraintLayout(context, attributeSet) {

    private val matchWidthInPortrait: Boolean
    private val guidePercent: Float
    /**
     * Captured at construction, so an orientation change is seen only by a newly created instance.
     */
    private val isPortrait = resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT

    init {
        with(context.obtainStyledAttributes(attributeSet, R.styleable.AdaptiveConstraintLayout)) {
            try {
                matchWidthInPortrait =
                    getBoolean(R.styleable.AdaptiveConstraintLayout_match_width_in_portrait, false)
                guidePercent =
                    getFloat(R.styleable.AdaptiveConstraintLayout_cl_guide_percent, 0f)
            } finally {
                recycle()
            }
        }
    }

    override fun setLayoutParams(params: ViewGroup.LayoutParams?) {
        params?.let {
            // In the layout editor the device helper is bypassed, and screen-size buckets up to
            // normal count as a phone.
            val isSmartPhone = if (isInEditMode) {
                val screenSize = resources.configuration.screenLayout and Configuration.SCREENLAYOUT_SIZE_MASK
                screenSize <= Configuration.SCREENLAYOUT_SIZE_NORMAL
            } else {
                DeviceHelper.getDeviceType(context) == DeviceType.PHONE
            }

            // Only ConstraintLayout params are adjusted, which is the case when the parent is a
            // ConstraintLayout, and any other params pass through unchanged.
            if (it is LayoutParams) {
                // && binds tighter than ||, so a phone always matches the width, and any other
                // device does so only in portrait with the attribute set.
                val shouldMatchWidth = isSmartPhone || isPortrait && matchWidthInPortrait

                if (shouldMatchWidth) {
                    it.width = ViewGroup.LayoutParams.MATCH_PARENT
                } else {
                    // For example, cl_guide_percent 0.6 on a landscape tablet gives width 0 with
                    // 60% of the parent, and with the attribute absent (0) the width is 50% capped
                    // at the tablet default dimension.
                    val gp = guidePercent
                    if (gp > 0f) it.matchConstraintPercentWidth = gp else {
                        it.matchConstraintMaxWidth = context.resources.getDimensionPixelSize(R.dimen.cl_tablet_default_width)
                        it.matchConstraintPercentWidth = .5f
                    }
                    it.width = 0
                }
            }
        }
        super.setLayoutParams(params)
    }
}
