/*
 * Shows a checkable list item that highlights its background when checked and can show a lock key
 * when unchecked. A click calls toggle, which goes through setChecked. setChecked stores the flag,
 * recomputes both visibilities and notifies a weakly held OnCheckedChangeListener. Data binding
 * maps enabled, isWithLock, text and textColor to the matching setters.
 */
package com.belroro.widget

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.Checkable
import android.widget.FrameLayout
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import androidx.databinding.BindingMethod
import androidx.databinding.BindingMethods
import com.belroro.R
import com.belroro.databinding.VTranslateItemBinding
import java.lang.ref.WeakReference

/**
 * A checkable item of a translation list that can show a lock icon.
 */
@BindingMethods(
    value = [
        BindingMethod(
            type = TranslateRadioButtonView::class,
            attribute = "app:enabled",
            method = "setEnabled"
        ),
        BindingMethod(
            type = TranslateRadioButtonView::class,
            attribute = "app:isWithLock",
            method = "setWithLock"
        ),
        BindingMethod(
            type = TranslateRadioButtonView::class,
            attribute = "app:text",
            method = "setText"
        ),
        BindingMethod(
            type = TranslateRadioButtonView::class,
            attribute = "app:textColor",
            method = "setTextColor"
        )
    ]
)
class TranslateRadioButtonView : FrameLayout, Checkable,
    OnCheckedChangeCallback {
    private val binding: VTranslateItemBinding
    private var checked = false
    private var locked = false
    /**
     * Held weakly, so the caller must keep its own reference to the listener or callbacks stop
     * after it is collected.
     */
    private var listenerRef: WeakReference<OnCheckedChangeListener?>? = null

    constructor (context: Context) : super(
        context,
        null,
        DEFAULT_STYLE
    ) {
        val layoutInflater = LayoutInflater.from(context)
        // Inflated with this as parent but not attached, so the root gets FrameLayout params built
        // from its XML; also(::addView) then attaches it.
        val view = layoutInflater.inflate(
            R.layout.v_translate_item,
            this,
            false
        )
            .also(::addView)
        binding = VTranslateItemBinding.bind(view)
        // Set click listener
        setOnClickListener { toggle() }
        // Set initial values
        binding.background.visibility = if (checked) View.VISIBLE else View.INVISIBLE
        // checked and locked are both still false here, so the highlight and the key both start
        // invisible.
        binding.key.visibility = if (!checked && locked) View.VISIBLE else View.INVISIBLE
    }

    override fun isChecked(): Boolean {
        return checked
    }

    override fun setChecked(checked: Boolean) {
        this.checked = checked
        binding.background.visibility = if (checked) View.VISIBLE else View.INVISIBLE
        // The key shows only for a locked, unchecked item: locked and unchecked shows it, while
        // checked hides it regardless of the lock.
        binding.key.visibility = if (!checked && locked) View.VISIBLE else View.INVISIBLE

        listenerRef?.get()?.onCheckedChanged(this, checked)
    }

    /**
     * Only stores the flag; the key's visibility is recomputed from it on the next setChecked.
     */
    fun setWithLock(isLocked: Boolean) {
        this.locked = isLocked
    }

    override fun toggle() {
        setChecked(!checked)
    }

    override fun setOnCheckedChangeListener(listener: OnCheckedChangeListener?) {
        listenerRef = listener?.let(::WeakReference)
    }

    fun setText(value: String) {
        binding.text.text = value
    }

    /**
     * Takes a color resource id, not a color int, and resolves it against this view's context.
     */
    fun setTextColor(@ColorRes color: Int) {
        binding.text.setTextColor(ContextCompat.getColor(context, color))
    }

    companion object {
        /**
         * The default style of [TranslateRadioButtonView]’s meta-data
         */
        private const val DEFAULT_STYLE: Int = 0
    }
}
