/*
 * Draws an icon button with an optional badge and an optional custom background, all read from XML
 * attributes. Once built, the badge can be toggled, and setEnabled greys out the icon by changing
 * its color filter.
 */
package com.belroro.widget

import android.content.Context
import android.graphics.PorterDuff
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout

import androidx.core.content.ContextCompat
import androidx.databinding.BindingMethods

import com.belroro.R
import com.belroro.databinding.VSocialButtonBinding
import com.belroro.extensions.setVisible

@BindingMethods(value = [])
class SocialButtonView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs, 0) {

    private val binding: VSocialButtonBinding

    init {
        // load attributes
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.SocialButtonView)
        val icon: Int
        val showBadge: Boolean
        val background: Drawable?
        try {
            // Attributes are read by index: 2 is the icon, 1 the badge flag and 0 the background.
            // With no icon set, the id falls back to 0.
            icon = typedArray.getResourceId(2, 0)
            showBadge = typedArray.getBoolean(1, false)
            background = typedArray.getDrawable(0)
        } finally {
            typedArray.recycle()
        }
        // The view is inflated unattached, with attachToParent false, so addView at the end of
        // init is what puts it on screen.
        binding = VSocialButtonBinding.inflate(LayoutInflater.from(context), this, false)
        with(binding) {
            iconImage.setImageResource(icon)
            vSocialButtonBadge.setVisible(showBadge)
            // The background is replaced only when the attribute gives a drawable; otherwise the
            // layout's own background stays.
            background?.let {
                container.background = it
            }
        }
        addView(binding.root)
    }

    // Shows or hides the button badge
    fun setBadgeVisibility(value: Boolean) {
        with(binding) {
            vSocialButtonBadge.setVisible(value)
        }
    }

    // same as super.setEnabled(enabled), but with color change
    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        val color = if (enabled) android.R.color.white else R.color.gray
        // With MULTIPLY, a white filter leaves the icon's colors unchanged, because each channel
        // is multiplied by 1. A gray filter darkens the icon instead.
        binding.iconImage.setColorFilter(
            ContextCompat.getColor(context, color),
            PorterDuff.Mode.MULTIPLY
        )
    }
}
