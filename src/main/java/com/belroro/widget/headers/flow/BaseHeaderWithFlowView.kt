/*
 * Builds a header with back and close buttons, an optional logo and a row of step icons joined by
 * short lines. Callers give the step list with setSetupFlow and the active step with
 * setCurrentStep; each call clears and rebuilds the whole row, tinting the step equal to the
 * current one with activeColor and the rest with inactiveColor. Back and close clicks go to the
 * OnHeaderClickListener if one is set, otherwise they do nothing. Showing the logo hides the step
 * row and the other way round.
 */
package com.belroro.widget.headers.flow

import android.content.Context
import android.graphics.PorterDuff
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.annotation.ColorInt
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.databinding.BindingMethods
import com.belroro.R
import com.belroro.databinding.VHeaderWithFlowBinding
import com.belroro.extensions.setVisible

@BindingMethods
open class BaseHeaderWithFlowView<T : FlowItem> @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : ConstraintLayout(
    context,
    attrs,
    defStyleAttr,
    defStyleRes
) {

    private val binding: VHeaderWithFlowBinding =
        VHeaderWithFlowBinding.inflate(LayoutInflater.from(context), this, true)

    @ColorInt
    private val activeColor = ContextCompat.getColor(context, R.color.blue)

    @ColorInt
    private val inactiveColor = ContextCompat.getColor(context, R.color.darkWhite)

    /**
     * Each connector slot is lineWidth plus padding on both sides, e.g. a 16 px line with 4 px
     * padding takes a 24 px slot while the line itself stays 16 px wide.
     */
    private val lineWidth = resources.getDimensionPixelSize(R.dimen.spaceM)
    private val lineHeight = resources.getDimensionPixelSize(R.dimen.spaceXXST)
    private val linePadding = resources.getDimensionPixelSize(R.dimen.spaceXST)

    @ColorInt
    private val lineColor = ContextCompat.getColor(context, R.color.darkWhite)

    private val iconWidth = resources.getDimensionPixelSize(R.dimen.iconL)
    private val iconHeight = resources.getDimensionPixelSize(R.dimen.iconL)

    private var headerClickListener: OnHeaderClickListener? = null

    /**
     * Empty until setSetupFlow is called, so the rebuild in init only clears the container.
     */
    private var setupFlow: List<T> = emptyList()

    /**
     * Matched with equals in rebuildFlow, so for data-class items like AuthFlowItem every step
     * with the same icon is highlighted; null highlights none.
     */
    private var currentStep: T? = null

    init {
        binding.vHeaderFlowBtnBack.setOnClickListener {
            headerClickListener?.onBackClick()
        }
        binding.vHeaderFlowBtnClose.setOnClickListener {
            headerClickListener?.onCloseClick()
        }
        rebuildFlow()
    }

    private fun rebuildFlow() = with(binding) {
        // Cleared first because every call re-adds all children; without it each update would
        // append a second copy of the row.
        vHeaderFlowContainer.removeAllViews()
        setupFlow.forEachIndexed { index, flowItem ->
            val icon = AppCompatImageView(context).also {
                // Each icon sits centered in a frame of fixed iconWidth by iconHeight, so every
                // step occupies the same space in the row.
                it.layoutParams = FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    Gravity.CENTER
                )
                val color = if (flowItem == currentStep) activeColor else inactiveColor
                it.setImageDrawable(
                    ContextCompat.getDrawable(it.context, flowItem.icon)
                )
                // SRC_IN replaces the drawable's own colors with the chosen tint while keeping its
                // shape.
                it.setColorFilter(color, PorterDuff.Mode.SRC_IN)
            }
            vHeaderFlowContainer.addView(
                FrameLayout(context).also {
                    it.layoutParams = LinearLayout.LayoutParams(iconWidth, iconHeight)
                    it.addView(icon)
                }
            )
            // A connector follows every icon except the last, so three steps give five children:
            // icon, line, icon, line, icon.
            if (index < setupFlow.size - 1) {
                val line = View(context).also {
                    it.layoutParams = FrameLayout.LayoutParams(lineWidth, lineHeight)
                    it.setBackgroundColor(lineColor)
                }
                vHeaderFlowContainer.addView(
                    FrameLayout(context).also {
                        val params = LinearLayout.LayoutParams(lineWidth + linePadding * 2, lineHeight)
                        it.setPadding(linePadding, 0, linePadding, 0)
                        it.layoutParams = params
                        it.addView(line)
                    }
                )
            }
        }
    }

    fun setCurrentStep(current: T) {
        currentStep = current
        rebuildFlow()
    }

    fun setHeaderClickListener(listener: OnHeaderClickListener) {
        headerClickListener = listener
    }

    fun setIsBackVisible(isVisible: Boolean) {
        binding.vHeaderFlowBtnBack.setVisible(isVisible)
    }

    fun setIsCloseVisible(isVisible: Boolean) {
        binding.vHeaderFlowBtnClose.setVisible(isVisible)
    }

    /**
     * The logo and the step row are mutually exclusive: showing one hides the other.
     */
    fun setIsLogoVisible(isVisible: Boolean) = with(binding) {
        vHeaderFlowLogo.setVisible(isVisible)
        vHeaderFlowContainer.setVisible(!isVisible)
    }

    fun setSetupFlow(list: List<T>) {
        setupFlow = list
        rebuildFlow()
    }
}
