/*
 * Draws a square, text-labelled toggle tile that implements Checkable and reports changes through
 * OnCheckedChangeCallback. A click calls toggle, which goes through setChecked. setChecked stores
 * the flag, repaints through updateAppearance and then notifies the listener. The listener is held
 * only through a WeakReference, so the caller must keep its own strong reference or notifications
 * stop once it is collected. Data binding maps app:isEnabled to setIsEnabled.
 */
package com.belroro.widget

import android.content.Context
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.Checkable
import android.widget.FrameLayout
import androidx.annotation.DrawableRes
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.core.widget.TextViewCompat
import androidx.databinding.BindingMethod
import androidx.databinding.BindingMethods
import com.belroro.R
import java.lang.ref.WeakReference

@BindingMethods(
    value = [
        BindingMethod(
            type = SquaredRadioButtonView::class,
            attribute = "app:isEnabled",
            method = "setIsEnabled"
        )
    ]
)
class SquaredRadioButtonView constructor(
    context: Context
) : FrameLayout(
    context,
    null,
    DEFAULT_STYLE
), Checkable,
    OnCheckedChangeCallback {

    /**
     * Colors are resolved once at construction; updateAppearance only switches between these
     * cached ints.
     */
    private val checkedTextColor = ContextCompat.getColor(context, R.color.black)
    private val uncheckedTextColor = ContextCompat.getColor(context, android.R.color.white)
    private val disabledTextColor = ContextCompat.getColor(context, R.color.gray2)
    private val textView: AppCompatTextView = AppCompatTextView(
        context,
        null,
        android.R.attr.textViewStyle
    ).also { TextViewCompat.setTextAppearance(it, R.style.AppTextView) }
    private var checked = false
    private var listenerRef: WeakReference<OnCheckedChangeListener?>? = null

    @DrawableRes
    private val checkedBackgroundRes = R.drawable.bg_bordered_rect_pressed

    @DrawableRes
    private val uncheckedBackgroundRes = R.drawable.bg_bordered_rect_selector

    @DrawableRes
    private val disabledBackgroundRes = R.drawable.bg_bordered_rect_disabled

    init {
        // The whole tile is the click target and every click flips the state, so clicking a
        // checked tile unchecks it.
        setOnClickListener { toggle() }
        addView(textView)
        // getDimension already returns pixels, so the size is applied as PX to avoid scaling it a
        // second time.
        textView.setTextSize(
            TypedValue.COMPLEX_UNIT_PX,
            resources.getDimension(R.dimen.text_w3_size)
        )
        // Width and height share the same minimum, so the tile is at least that side length in
        // both directions.
        minimumWidth =
            resources.getDimensionPixelSize(R.dimen.radio_g_button_side_size)
        minimumHeight =
            resources.getDimensionPixelSize(R.dimen.radio_g_button_side_size)
        // The cast below works because addView without params gives the child FrameLayout default
        // LayoutParams, and the gravity is set there before the first layout pass.
        textView.textAlignment = View.TEXT_ALIGNMENT_CENTER
        (textView.layoutParams as LayoutParams).gravity = Gravity.CENTER
        updateAppearance(checked)
    }

    /**
     * Updates the appearance of the [SquaredRadioButtonView] based on its [checked] state.
     *
     * @param [checked] A [Boolean] indicating whether the view is checked or not.
     */
    private fun updateAppearance(checked: Boolean) {
        val textColor = if (checked) checkedTextColor else uncheckedTextColor
        textView.setTextColor(textColor)

        val backgroundResource =
            if (checked) checkedBackgroundRes else uncheckedBackgroundRes
        setBackgroundResource(backgroundResource)

        // The disabled look overrides only the unchecked state: with enabled false and checked
        // true, the tile keeps the checked background and black text, while enabled false and
        // checked false gets gray2 text and the disabled drawable.
        if (!isEnabled && !checked) {
            textView.setTextColor(disabledTextColor)
            setBackgroundResource(disabledBackgroundRes)
        }
    }

    override fun isChecked(): Boolean {
        return checked
    }

    /**
     * Notifies on every call, even when the value is unchanged, and only after the appearance has
     * been updated.
     */
    override fun setChecked(checked: Boolean) {
        this.checked = checked
        updateAppearance(checked)

        // Notify the listener, if it is still alive
        listenerRef?.get()?.onCheckedChanged(this, checked)
    }

    /**
     * Only changes isEnabled; colors and background follow it on the next setChecked, since
     * updateAppearance reads isEnabled then.
     */
    fun setIsEnabled(isEnable: Boolean) {
        isEnabled = isEnable
    }

    override fun toggle() {
        setChecked(!checked)
    }

    override fun setOnCheckedChangeListener(listener: OnCheckedChangeListener?) {
        // A null listener clears the reference; a non-null one is wrapped weakly.
        listenerRef = listener?.let(::WeakReference)
    }

    fun setText(value: String) {
        textView.text = value
    }

    companion object {
        /**
         * The default style of [SquaredRadioButtonView]’s meta-data
         */
        private const val DEFAULT_STYLE: Int = 0
    }
}
