package com.belroro.widget

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import androidx.databinding.BindingMethod
import androidx.databinding.BindingMethods
import com.belroro.R
import com.belroro.databinding.VSettingsSwitchBinding
import com.belroro.extensions.setViewVisible

/**
 * A settings row with a title, a description and a switch
 */
@BindingMethods(
    value = [
        BindingMethod(
            type = SettingsSwitchView::class,
            attribute = "app:onSwitchChange",
            method = "setOnSwitchChangeListener"
        )
    ]
)
/**
 * Only a click on the whole row toggles the switch and notifies the listener; setting the state in
 * code through setIsChecked never notifies it.
 */
class SettingsSwitchView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs, DEFAULT_STYLE) {
    private val binding: VSettingsSwitchBinding
    private var switchChangeListener: OnSwitchChangeListener? = null
    private var detachedSwitchChangeListener: OnSwitchChangeListener? = null

    // Toggles the switch and notifies the listener
    private val rowClickListener = View.OnClickListener {
        binding.vSettingsSwitch.toggle()
        switchChangeListener?.onSwitchChanged(binding.vSettingsSwitch.isChecked)
    }

    init {
        // Get custom attributes from xml
        val a: TypedArray = context.obtainStyledAttributes(attrs, R.styleable.SettingsSwitchView)
        var isChecked = false
        var title: String
        var description: String
        var displaySwitch = true
        var divider = false
        var switchWithSelection = false
        // The values are read inside try so the TypedArray is recycled even if a read throws;
        // nothing may read from it after recycle.
        try {
            title = a.getString(R.styleable.SettingsSwitchView_title) ?: ""
            description = a.getString(R.styleable.SettingsSwitchView_description) ?: ""
            isChecked = a.getBoolean(R.styleable.SettingsSwitchView_is_checked, false)
            displaySwitch = a.getBoolean(R.styleable.SettingsSwitchView_display_switch, true)
            divider = a.getBoolean(R.styleable.SettingsSwitchView_divider_show, false)
            switchWithSelection = a.getBoolean(R.styleable.SettingsSwitchView_switch_with_selection, false)
        } finally {
            a.recycle()
        }

        // Inflate layout
        val inflater = LayoutInflater.from(context)
        // attachToRoot is false so inflate returns the layout's own root, which is added and
        // bound; with true it would return this view and the binding would fail.
        val view = inflater.inflate(
            R.layout.v_settings_switch,
            this,
            false
        )

        addView(view)
        binding = VSettingsSwitchBinding.bind(view)

        // Set click listener to switch view: toggle the switch and notify the listener
        setOnClickListener(rowClickListener)

        // Apply/set custom attributes
        binding.vSettingsSwitchTitle.text = title
        binding.vSettingsSwitchDescription.text = description
        binding.vSettingsSwitch.isChecked = isChecked
        binding.vSettingsSwitch.setViewVisible(displaySwitch)
        binding.vSettingsSwitchDivider.setViewVisible(divider)
        // This runs after the description text is set and overrides its visibility: a selected row
        // hides the description but keeps its space.
        setIsSelected(switchWithSelection)
    }

    /**
     * Releases the listeners when the view is detached from the window
     */
    override fun onDetachedFromWindow() {
        // While detached the row does not toggle on click and the switch listener is held aside;
        // onAttachedToWindow restores both.
        detachedSwitchChangeListener = switchChangeListener
        switchChangeListener = null
        setOnClickListener(null)
        super.onDetachedFromWindow()
    }

    /**
     * Restores the listeners when the view is attached to the window again
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (detachedSwitchChangeListener != null) {
            switchChangeListener = detachedSwitchChangeListener
            detachedSwitchChangeListener = null
        }
        setOnClickListener(rowClickListener)
    }

    /**
     * Used to set localization text by `StringRes`
     */
    fun setDescriptionRes(@StringRes descriptionRes: Int) {
        // A zero id hides the description instead of looking up a resource; a non-zero id only
        // sets the text and leaves visibility as it is.
        if (descriptionRes == 0) {
            binding.vSettingsSwitchDescription.visibility = View.GONE
        } else {
            binding.vSettingsSwitchDescription.text = context.getText(descriptionRes)
        }
    }

    /**
     * A straightforward method to set switch via code
     */
    fun setIsChecked(isChecked: Boolean) {
        // This does not notify the switch listener.
        binding.vSettingsSwitch.isChecked = isChecked
    }

    /**
     * The method to set selection state of the view
     */
    fun setIsSelected(isSelected: Boolean) {
        // Selected gives a gray background, a black title and a hidden description; unselected
        // gives a transparent background, a white title and a visible description.
        val backgroundColorRes = if (isSelected) R.color.gray else android.R.color.transparent
        binding.vSettingsSwitchContainer.setBackgroundColor(
            ContextCompat.getColor(
                context,
                backgroundColorRes
            )
        )

        val descriptionVisibility =
            if (isSelected) View.INVISIBLE else View.VISIBLE
        binding.vSettingsSwitchDescription.visibility = descriptionVisibility

        val textColorRes = if (isSelected) android.R.color.black else android.R.color.white
        binding.vSettingsSwitchTitle.setTextColor(
            ContextCompat.getColor(
                context,
                textColorRes
            )
        )
    }

    /**
     * Bound to app:onSwitchChange; null removes the listener.
     */
    fun setOnSwitchChangeListener(listener: OnSwitchChangeListener?) {
        switchChangeListener = listener
        detachedSwitchChangeListener = null
    }

    companion object {
        /**
         * The default style of [SettingsSwitchView] view’s meta-data
         */
        private const val DEFAULT_STYLE: Int = 0
    }

}
