/*
 * Builds a settings header from XML attributes and lets callers change its title, back-button
 * visibility and click handler afterwards. Whether the device is a phone is checked once, in the
 * constructor: on phones the back button is always shown and the divider is hidden, while other
 * devices show the divider.
 */
package com.belroro.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout

import androidx.databinding.BindingMethods

import com.belroro.R
import com.belroro.databinding.VSettingsHeaderBinding
import com.belroro.extensions.resetLayout
import com.belroro.extensions.setVisible
import com.belroro.utils.DeviceHelper
import com.belroro.utils.DeviceType

@BindingMethods(value = [])
class SettingsHeaderView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs, 0) {

    private val binding: VSettingsHeaderBinding

    init {
        val isPhone = DeviceHelper.getDeviceType(context) == DeviceType.PHONE

        // load attributes
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.SettingsHeaderView)
        val showBack: Boolean
        val title: String
        try {
            // Index 0 holds the back-button flag and index 1 the title, and a missing title
            // becomes an empty string. Both values must be read before recycle, which sits in
            // finally so the array is released even if a read throws.
            showBack = typedArray.getBoolean(0, false)
            title = typedArray.getString(1).orEmpty()
        } finally {
            typedArray.recycle()
        }

        binding = VSettingsHeaderBinding.inflate(LayoutInflater.from(context), this, true)

        if (isPhone) {
            // On phones resetLayout runs during construction, but the public show and hide methods
            // call it on every device type.
            resetLayout()
        }

        binding.apply {
            titleText.text = title
            // A true showBack attribute only matters off phones, because phones show the button
            // anyway.
            vSettingsHeaderBtnBack.setVisible(isPhone || showBack)
            vSettingsHeaderDivider.setVisible(!isPhone)
        }
    }

    fun showBackButton() {
        with(binding) {
            vSettingsHeaderBtnBack.setVisible(true)
        }
        resetLayout()
    }

    fun hideBackButton() {
        with(binding) {
            vSettingsHeaderBtnBack.setVisible(false)
        }
        resetLayout()
    }

    fun setOnBackClick(listener: View.OnClickListener?) {
        with(binding) {
            // Passing null removes the current click handler.
            vSettingsHeaderBtnBack.setOnClickListener(listener)
        }
    }

    fun setTitle(value: String) {
        with(binding) {
            titleText.text = value
        }
    }
}
