/*
 * Makes a checkable subject button with an icon and a title, where the title appears in one of two
 * text views depending on an orientation attribute. A click on the inner click area calls toggle,
 * which goes through setChecked. That method saves the state, recolors the text and icon through
 * updateAppearance, and then tells the registered listener. updateAppearance also runs at the end
 * of init, so the first look matches the checked attribute.
 */
package com.belroro.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.Checkable
import android.widget.FrameLayout

import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.databinding.BindingMethods

import com.belroro.R
import com.belroro.databinding.VSubjectButtonBinding
import com.belroro.extensions.inflateChild
import com.belroro.extensions.setVisible

import java.lang.ref.WeakReference

@BindingMethods(value = [])
class SubjectButtonView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs, 0), Checkable, OnCheckedChangeCallback {

    /**
     * The four colors are resolved once, before init runs, because property initializers declared
     * above init run first. Later state changes just pick between them.
     */
    private val checkedTextColor = ContextCompat.getColor(context, android.R.color.white)
    private val uncheckedTextColor = ContextCompat.getColor(context, R.color.gray)
    private val checkedIconTint = ContextCompat.getColor(context, R.color.purple)
    private val uncheckedIconTint = ContextCompat.getColor(context, R.color.gray)

    @DrawableRes
    private val iconResId: Int
    private var checked: Boolean
    private val binding: VSubjectButtonBinding
    /**
     * The listener is held only weakly, so the caller must keep its own strong reference, or the
     * callbacks stop once it is collected.
     */
    private var checkedChangeListenerRef: WeakReference<OnCheckedChangeListener>? = null

    companion object {
        private const val DEFAULT_ORIENTATION = 0

        @Retention(AnnotationRetention.SOURCE)
        annotation class TextOrientation
    }

    init {
        // load attributes
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.SubjectButtonView)
        val title: String
        @TextOrientation val orientation: Int
        try {
            iconResId =
                typedArray.getResourceId(1, 0)
            title = typedArray.getString(2).orEmpty()
            checked = typedArray.getBoolean(0, false)
            // Index 0 holds the initial checked state, 1 the icon, 2 the title and 3 the
            // orientation.
            orientation = typedArray.getInt(3, 0)
        } finally {
            typedArray.recycle()
        }

        val view = inflateChild(R.layout.v_subject_button)
        binding = VSubjectButtonBinding.bind(view)

        with(binding) {
            iconImage.setImageResource(iconResId)
            checkView.setOnClickListener { toggle() }
            vSubjectBtnText.text = title
            vSubjectBtnTextRight.text = title
            // An orientation of 0 shows vSubjectBtnText. Any other value, for example 1, shows
            // vSubjectBtnTextRight instead.
            if (orientation == DEFAULT_ORIENTATION) {
                vSubjectBtnTextRight.setVisible(false)
                vSubjectBtnText.setVisible(true)
            } else {
                vSubjectBtnTextRight.setVisible(true)
                vSubjectBtnText.setVisible(false)
            }
        }

        addView(view)
        // The listener is still null here, so setting the starting appearance fires no callback.
        updateAppearance(checked)
    }

    private fun updateAppearance(checked: Boolean) {
        val checkedColor = checkedTextColor
        val uncheckedColor = uncheckedTextColor
        binding.vSubjectBtnText.setTextColor(if (checked) checkedColor else uncheckedColor)
        binding.vSubjectBtnTextRight.setTextColor(if (checked) checkedColor else uncheckedColor)
        // Setting the image again before tinting works on a fresh drawable. mutate then keeps the
        // tint from spreading to other views that share the same drawable resource.
        binding.iconImage.setImageResource(iconResId)
        (if (checked) checkedIconTint else uncheckedIconTint).also {
            DrawableCompat.setTint(binding.iconImage.getDrawable().mutate(), it)
        }
    }

    override fun isChecked(): Boolean {
        return this.checked
    }

    override fun setChecked(checked: Boolean) {
        this.checked = checked
        updateAppearance(checked)
        // The listener is called on every call, even when the value has not changed. For example,
        // calling toggle while unchecked sets checked to true, makes the text white and the icon
        // purple, and then reports true.
        checkedChangeListenerRef?.get()?.onCheckedChanged(this, checked)
    }

    // same as super.setEnabled(enabled), but also enables or disables the click area
    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        // checkView is the part that takes clicks, so it is disabled as well. Otherwise a disabled
        // button could still be toggled by tapping.
        binding.checkView.setEnabled(enabled)
    }

    override fun toggle() {
        this.setChecked(!this.checked)
    }

    override fun setOnCheckedChangeListener(listener: OnCheckedChangeListener?) {
        checkedChangeListenerRef = listener?.let { WeakReference(it) }
    }
}
