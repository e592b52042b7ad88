/*
 * Shows a switch between two text labels and colors whichever label matches the switch state.
 * Colors come from XML attributes with gray defaults. The inflated binding is wired up in init,
 * and the switch's own checked-change listener recolors both labels before forwarding the new
 * state to a single OnTextSwitchChangeListener. The view serves as its own LifecycleOwner for the
 * binding, backed by a LifecycleRegistry.
 */
package com.belroro.widget

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.CompoundButton
import android.widget.FrameLayout
import androidx.annotation.ColorInt
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import com.belroro.R
import com.belroro.databinding.VTextSwitchViewBinding

class TextSwitchView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(
    context, attrs, DEFAULT_STYLE
),
    LifecycleOwner {
    private val lifecycleRegistry = LifecycleRegistry(this)
    /**
     * Inflated and attached in a property initializer, which runs before init, so init can already
     * use it.
     */
    val binding: VTextSwitchViewBinding =
        VTextSwitchViewBinding.inflate(
            LayoutInflater.from(context),
            this,
            true
        )

    @ColorInt
    val checkedColor: Int

    @ColorInt
    val uncheckedColor: Int
    private var switchChangeListener: OnTextSwitchChangeListener? = null

    init {
        // Default colors used when the attributes are not set
        val defaultUncheckedColor = ContextCompat.getColor(context, R.color.gray3)
        val defaultCheckedColor = ContextCompat.getColor(context, R.color.gray1)

        // Set current lifecycle owner
        binding.lifecycleOwner = this

        // Get custom attributes from xml
        val a: TypedArray = context.obtainStyledAttributes(attrs, R.styleable.TextSwitchView)
        try {
            checkedColor = a.getColor(R.styleable.TextSwitchView_checkedColor, defaultCheckedColor)
            uncheckedColor = a.getColor(R.styleable.TextSwitchView_uncheckedColor, defaultUncheckedColor)
        } finally {
            a.recycle()
        }

        // Recoloring happens before the external listener is called, so the listener sees labels
        // that are already updated.
        val checkedChangeHandler = CompoundButton.OnCheckedChangeListener { _, checked ->
            updateColors(checked)
            switchChangeListener?.onTextSwitchChanged(checked)
        }
        binding.switchView.setOnCheckedChangeListener(checkedChangeHandler)
        // Setting the listener does not fire for the current state, so the initial colors are
        // applied here.
        updateColors(binding.switchView.isChecked)
    }

    override val lifecycle: Lifecycle
        get() = lifecycleRegistry

    /**
     * The active label gets checkedColor and the other gets uncheckedColor. With isChecked true,
     * checkedText gets checkedColor and uncheckedText gets uncheckedColor; with false, the two
     * swap.
     */
    fun updateColors(isChecked: Boolean) {
        binding.uncheckedText.setTextColor(
            if (isChecked) {
                uncheckedColor
            } else {
                checkedColor
            }
        )
        binding.checkedText.setTextColor(
            if (isChecked) {
                checkedColor
            } else {
                uncheckedColor
            }
        )
    }

    fun setCheckedText(value: String) {
        binding.checkedText.text = value
    }

    /**
     * Replaces any earlier listener, since only one is kept; it is called after recoloring.
     */
    fun setSwitchChangeListener(listener: OnTextSwitchChangeListener) {
        switchChangeListener = listener
    }

    fun setUncheckedText(value: String) {
        binding.uncheckedText.text = value
    }

    companion object {
        /**
         * The default style of [TextSwitchView]’s meta-data
         */
        private const val DEFAULT_STYLE: Int = 0
    }
}
