/*
 * Hosts a row of positive, neutral and negative buttons inside a FrameLayout and lets callers set
 * each button's text, enabled state, visibility and click listener through the binding.
 * Construction reads the initial texts and visibilities from XML attributes and applies them
 * through the same setters that callers use later. setCompactButtons rewires the negative button's
 * horizontal constraints on the inflated root when the device reports as a tablet or the screen is
 * landscape. Turning compact mode off restores a snapshot of the constraints taken before the
 * first compact change.
 */
package com.belroro.widget

import android.content.Context
import android.content.res.Configuration
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.compose.runtime.internal.StabilityInferred
import androidx.constraintlayout.widget.ConstraintSet
import androidx.databinding.BindingMethod
import androidx.databinding.BindingMethods
import com.belroro.R
import com.belroro.databinding.VAdativeButtonsBinding
import com.belroro.extensions.setVisible
import com.belroro.utils.DeviceHelper
import com.belroro.utils.DeviceType

/**
 * The binding-method entries let data-binding layouts set the three click listeners by attribute
 * name, routed to the matching setter below.
 */
@StabilityInferred(parameters = 0)
@BindingMethods(
    value = [BindingMethod(
        type = AdaptiveButtonsView::class, attribute = "onPositiveClickListener", method = "setOnPositiveClickListener"
    ), BindingMethod(
        type = AdaptiveButtonsView::class, attribute = "onNeutralClickListener", method = "setOnNeutralClickListener"
    ), BindingMethod(
        type = AdaptiveButtonsView::class, attribute = "onNegativeClickListener", method = "setOnNegativeClickListener"
    )]
)
class AdaptiveButtonsView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs) {

    /**
     * Bound once in init to the inflated root, and every setter below goes through it.
     */
    private val binding: VAdativeButtonsBinding

    /**
     * Stays null until compact mode is first applied, and once set it is never replaced, so
     * turning compact off always returns to the constraints as they were before the first compact
     * change.
     */
    private var defaultConstraints: ConstraintSet? = null

    init {
        // Inflated without attaching so the root can be added explicitly and then bound, and the
        // binding is built from that same root.
        val root =
            LayoutInflater.from(context).inflate(R.layout.v_adative_buttons, this, false)
        addView(root)
        binding = VAdativeButtonsBinding.bind(root)

        // Every attribute is optional: missing texts become empty strings, the positive button
        // defaults to visible, and the neutral and negative buttons default to hidden.
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.AdaptiveButtonsView)

        var positiveText = ""
        var neutralText = ""
        var negativeText = ""
        var positiveVisible = true
        var neutralVisible = false
        var negativeVisible = false

        try {
            positiveText = typedArray.getString(R.styleable.AdaptiveButtonsView_av_positive_text) ?: ""
            neutralText = typedArray.getString(R.styleable.AdaptiveButtonsView_av_neutral_text) ?: ""
            negativeText = typedArray.getString(R.styleable.AdaptiveButtonsView_av_negative_text) ?: ""
            positiveVisible = typedArray.getBoolean(R.styleable.AdaptiveButtonsView_av_positive_visible, true)
            neutralVisible = typedArray.getBoolean(R.styleable.AdaptiveButtonsView_av_neutral_visible, false)
            negativeVisible = typedArray.getBoolean(R.styleable.AdaptiveButtonsView_av_negative_visible, false)
        } finally {
            // Recycled in finally so the array is released even if reading an attribute throws,
            // and the values are applied only after it is released.
            typedArray.recycle()
        }

        setPositiveText(positiveText)
        setNeutralText(neutralText)
        setNegativeText(negativeText)
        setPositiveVisibility(positiveVisible)
        setNeutralVisibility(neutralVisible)
        setNegativeVisibility(negativeVisible)
    }

    // On tablets or in landscape, detaches the negative button's end and
    // places its start right after the neutral button.
    fun setCompactButtons(isCompact: Boolean) {
        // If compact mode was never applied there is no snapshot yet, so this branch only requests
        // a layout and leaves the constraints as they are.
        if (!isCompact) {
            defaultConstraints?.applyTo(binding.root)
            binding.root.requestLayout()
            return
        }
        // On a phone in portrait orientation, a compact call changes nothing.
        val tablet = DeviceHelper.getDeviceType(context) == DeviceType.TABLET
        val isLandscape = resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE

        if (tablet || isLandscape) {
            val marginOffset = resources.getDimension(R.dimen.margin_default).toInt()
            val cs = ConstraintSet()
            val view = binding.root

            // The working copy and, on first use, the snapshot are both cloned from the current
            // constraints, so the snapshot holds the state from before the change.
            cs.clone(view)
            if (defaultConstraints == null) defaultConstraints = ConstraintSet().apply { clone(view) }
            val idRes = R.id.btn_negative
            // The cloned entry for the negative button loses its end constraint before it is
            // chained after the neutral button below.
            cs.getConstraint(idRes)?.layout?.run {
                // -1 is ConstraintSet's unset value for a constraint target, so both end links are
                // dropped.
                endToStart = -1
                endToEnd = -1
                endMargin = 0
                goneEndMargin = Int.MIN_VALUE
            }

            cs.getConstraint(idRes)?.layout?.run {
                startToEnd = R.id.btn_neutral
                startToStart = -1
                // The dimension is truncated to whole pixels: for example, 16.5px becomes a 16px
                // gap after the neutral button's end.
                startMargin = marginOffset
            }

            cs.applyTo(view)
            view.setConstraintSet(null)
            view.requestLayout()
        }
    }

    fun setPositiveText(text: String) {
        binding.btnPositive.text = text
    }

    fun setNeutralText(text: String) {
        binding.btnNeutral.text = text
    }

    fun setNegativeText(text: String) {
        binding.btnNegative.text = text
    }

    fun setPositiveEnabled(enabled: Boolean) {
        binding.btnPositive.isEnabled = enabled
    }

    fun setNeutralEnabled(enabled: Boolean) {
        binding.btnNeutral.isEnabled = enabled
    }

    fun setNegativeEnabled(enabled: Boolean) {
        binding.btnNegative.isEnabled = enabled
    }

    fun setPositiveVisibility(visibility: Boolean) {
        binding.btnPositive.setVisible(visibility)
    }

    fun setNeutralVisibility(visibility: Boolean) {
        binding.btnNeutral.setVisible(visibility)
    }

    fun setNegativeVisibility(visibility: Boolean) {
        binding.btnNegative.setVisible(visibility)
    }

    /**
     * A null listener clears the button's click handler, as with View.setOnClickListener, and the
     * same holds for the other two listener setters.
     */
    fun setOnPositiveClickListener(listener: OnClickListener?) {
        binding.btnPositive.setOnClickListener(listener)
    }

    fun setOnNeutralClickListener(listener: OnClickListener?) {
        binding.btnNeutral.setOnClickListener(listener)
    }

    fun setOnNegativeClickListener(listener: OnClickListener?) {
        binding.btnNegative.setOnClickListener(listener)
    }
}
