/*
 * Shows a single-choice list dialog built entirely from fragment arguments and reports the outcome
 * through a LiveData. Delegated properties read each argument with a default. onCreateDialog
 * builds an untitled, transparent window, onCreateView inflates the layout, onViewCreated adds one
 * row per item plus the title and buttons, and onStart then sizes the window to the content width.
 * Every reporting path ends in setSelectedPosition, which turns an index into a button id, posts
 * it with the request code and dismisses. The shared selectedPosition stays -1 until
 * initializeSelectedPosition derives it from the selected index argument.
 */
package com.belroro.dialogs

import android.content.DialogInterface
import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import androidx.appcompat.widget.AppCompatRadioButton
import androidx.core.view.children
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.MutableLiveData
import com.belroro.databinding.VCustomOptionsDialogBinding
import com.belroro.databinding.VCustomOptionsItemBinding
import com.belroro.extensions.BundleExtractorDelegate
import com.belroro.extensions.hideSystemBars
import com.belroro.extensions.setVisible
import timber.log.Timber

class OptionsDialogFragment : DialogFragment() {

    /**
     * Gets one value per row click, positive or neutral press, or cancel; the negative button and
     * dismissDialog close the dialog without setting it.
     */
    val positionResult = MutableLiveData<TupleDialogPositionResult>()

    private lateinit var binding: VCustomOptionsDialogBinding
    /**
     * -1 marks "not yet derived"; after initialization it holds a row index, or items.size when
     * the argument was clamped, and neutral sets it back to -1 just before dismissing.
     */
    private var selectedPosition = -1

    /**
     * Each argument property returns its default when the key is absent and throws
     * ClassCastException when the key holds another type; this one defaults to true.
     */
    private val hideSystemUi: Boolean by BundleExtractorDelegate { thisRef: Fragment ->
        val value = thisRef.arguments?.get(ARGS_SYSTEM_UI_VISIBILITY) ?: true
        value as? Boolean ?: throw ClassCastException("Property $ARGS_SYSTEM_UI_VISIBILITY has different class type")
    }
    private val requestCode: Int by BundleExtractorDelegate { thisRef: Fragment ->
        val value = thisRef.arguments?.get(ARGS_REQUEST_CODE) ?: 0
        value as? Int ?: throw ClassCastException("Property $ARGS_REQUEST_CODE has different class type")
    }

    @Suppress("UNCHECKED_CAST")
    private val items: ArrayList<String> by BundleExtractorDelegate { thisRef: Fragment ->
        val value = thisRef.arguments?.get(ARGS_ITEMS) ?: arrayListOf<String>()
        value as? ArrayList<String> ?: throw ClassCastException("Property $ARGS_ITEMS has different class type")
    }
    @Suppress("UNCHECKED_CAST")
    private val subItems: ArrayList<String> by BundleExtractorDelegate { thisRef: Fragment ->
        val value = thisRef.arguments?.get(ARGS_SUB_ITEMS) ?: arrayListOf<String>()
        value as? ArrayList<String> ?: throw ClassCastException("Property $ARGS_SUB_ITEMS has different class type")
    }
    /**
     * Defaults to -1, which initializeSelectedPosition turns into 0.
     */
    private val selectedIndex: Int by BundleExtractorDelegate { thisRef: Fragment ->
        val value = thisRef.arguments?.get(ARGS_SELECTED_INDEX) ?: -1
        value as? Int ?: throw ClassCastException("Property $ARGS_SELECTED_INDEX has different class type")
    }
    private val title: String by BundleExtractorDelegate { thisRef: Fragment ->
        val value = thisRef.arguments?.get(ARGS_TITLE) ?: ""
        value as? String ?: throw ClassCastException("Property $ARGS_TITLE has different class type")
    }
    private val positiveButton: String by BundleExtractorDelegate { thisRef: Fragment ->
        val value = thisRef.arguments?.get(ARGS_POSITIVE_BUTTON_TEXT) ?: ""
        value as? String ?: throw ClassCastException("Property $ARGS_POSITIVE_BUTTON_TEXT has different class type")
    }
    private val negativeButton: String by BundleExtractorDelegate { thisRef: Fragment ->
        val value = thisRef.arguments?.get(ARGS_NEGATIVE_BUTTON_TEXT) ?: ""
        value as? String ?: throw ClassCastException("Property $ARGS_NEGATIVE_BUTTON_TEXT has different class type")
    }
    private val neutralButton: String by BundleExtractorDelegate { thisRef: Fragment ->
        val value = thisRef.arguments?.get(ARGS_NEUTRAL_BUTTON_TEXT) ?: ""
        value as? String ?: throw ClassCastException("Property $ARGS_NEUTRAL_BUTTON_TEXT has different class type")
    }
    private val isDialogCancelable: Boolean by BundleExtractorDelegate { thisRef: Fragment ->
        val value = thisRef.arguments?.get(ARGS_IS_CANCELABLE) ?: false
        value as? Boolean ?: throw ClassCastException("Property $ARGS_IS_CANCELABLE has different class type")
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = VCustomOptionsDialogBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        // Measuring with UNSPECIFIED gives the content's natural width; the window takes that
        // width with wrapped height, replacing the MATCH_PARENT layout set in onCreateDialog, and
        // this runs once the view exists so there is content to measure.
        dialog?.window?.let { with(it) { binding.root.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)); setLayout(binding.root.measuredWidth, WindowManager.LayoutParams.WRAP_CONTENT) } }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // INITIALIZE SELECTED INDEX
        initializeSelectedPosition()
        // CREATE AND ADD EACH ITEM ITEMS TO OPTIONS CONTAINER
        items.forEachIndexed { index, title ->
            val itemBinding = VCustomOptionsItemBinding.inflate(layoutInflater).also {
                binding.optionsContainer.addView(it.root)
                // The clicked row's position among the container's children becomes the result, so
                // tapping the second row reports index 1 with BUTTON_POSITIVE.
                it.root.setOnClickListener { itemView -> setSelectedPosition(selectedIndex, binding.optionsContainer.indexOfChild(itemView)) }
                it.optionNameTextView.text = title
                // Only the row equal to selectedPosition starts checked.
                it.radioButton.isChecked = index == selectedPosition
            }

            itemBinding.liCustomOptionsItemDesc.run {
                // Sub items pair with items by index; with 3 items and 1 sub item, rows 1 and 2
                // hide their description.
                if (subItems.size > index)
                    text = subItems[index]
                else
                    setVisible(false)
            }
        }

        // INITIALIZE BUTTONS
        with(binding) {
            optionsDialogBtnPositive.setVisible(positiveButton.isNotBlank())
            optionsDialogBtnPositive.text = positiveButton
            // Rows dismiss on click, so this reports the initial selection, e.g. selectedIndex 2
            // reports 2.
            optionsDialogBtnPositive.setOnClickListener { setSelectedPosition(selectedIndex, selectedPosition) }

            optionsDialogTitle.setVisible(title.isNotBlank())
            optionsDialogTitle.text = title

            optionsDialogBtnNegative.setVisible(negativeButton.isNotBlank())
            optionsDialogBtnNegative.text = negativeButton
            optionsDialogBtnNegative.setOnClickListener { dismiss() }

            optionsDialogBtnNeutral.text = neutralButton
            // -1 maps to BUTTON_NEUTRAL in setSelectedPosition.
            optionsDialogBtnNeutral.setOnClickListener { setSelectedPosition(selectedIndex, -1) }
            optionsDialogBtnNeutral.setVisible(neutralButton.isNotBlank())
        }

        isCancelable = isDialogCancelable
        // Back press or outside touch reports items.size, which maps to NO_BUTTON; with cancel
        // disabled no listener is set.
        if (isDialogCancelable) dialog!!.setOnCancelListener { setSelectedPosition(selectedIndex, items.size) }
    }

    /**
     * selectedPosition is already set by onViewCreated, so initialization does nothing here; each
     * row's first AppCompatRadioButton is checked again from it, and first throws if a row lacks
     * one.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // INITIALIZE SELECTED INDEX
        initializeSelectedPosition()
        // INITIALIZE RADIO BUTTON STATES
        items.forEachIndexed { index, _ ->
            ((binding.optionsContainer.getChildAt(index) as ViewGroup).children
                .first { it is AppCompatRadioButton } as AppCompatRadioButton).isChecked = index == selectedPosition
        }
    }

    private fun initializeSelectedPosition() {
        // With 3 items: selectedIndex 2 gives 2, 5 is clamped to 3 (matching no row, so nothing is
        // checked), and -1 or 0 gives 0.
        if (selectedPosition == -1) selectedPosition = if (selectedIndex > 0) if (selectedIndex > items.size) items.size else selectedIndex else 0
    }

    private fun setSelectedPosition(oldIndex: Int, newIndex: Int) {
        selectedPosition = newIndex
        // -1 is the neutral choice and items.size a cancel; any other index is a chosen row.
        val buttonId = when (newIndex) {
            -1 -> DialogInterface.BUTTON_NEUTRAL
            // Branches are tried in order, so with an empty list an index of 0 equals items.size
            // and reports NO_BUTTON.
            items.size -> TupleDialogResult.NO_BUTTON
            else -> DialogInterface.BUTTON_POSITIVE
        }
        // Setting value directly requires the main thread, where these click and cancel callbacks
        // run.
        positionResult.value = TupleDialogPositionResult(buttonId, requestCode, newIndex)
        dismiss()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The transparent background leaves the inflated layout to draw its own frame, and system
        // bars are hidden unless the argument is false.
        return Dialog(requireContext()).also {
            it.requestWindowFeature(Window.FEATURE_NO_TITLE)
            it.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            it.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            it.window?.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN or WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM)
            if (hideSystemUi) it.window?.decorView?.hideSystemBars()
        }
    }

    companion object {
        const val ARGS_REQUEST_CODE = "ARGS_REQUEST_CODE"
        const val ARGS_SYSTEM_UI_VISIBILITY = "ARGS_SYSTEM_UI_VISIBILITY"
        const val ARGS_ITEMS = "ARGS_ITEMS"
        const val ARGS_SUB_ITEMS = "ARGS_SUB_ITEMS"
        const val ARGS_SELECTED_INDEX = "ARGS_SELECTED_INDEX"
        const val ARGS_TITLE = "ARGS_TITLE"
        const val ARGS_POSITIVE_BUTTON_TEXT = "ARGS_POSITIVE_BUTTON_TEXT"
        const val ARGS_NEGATIVE_BUTTON_TEXT = "ARGS_NEGATIVE_BUTTON_TEXT"
        const val ARGS_NEUTRAL_BUTTON_TEXT = "ARGS_NEUTRAL_BUTTON_TEXT"
        const val ARGS_IS_CANCELABLE = "ARGS_IS_CANCELABLE"
        const val TAG = "OptionsDialogFragment"

        fun dismissDialog(fragmentManager: FragmentManager) {
            // Finds the dialog only if it was shown with TAG; otherwise returns without doing
            // anything.
            val fragment = fragmentManager.findFragmentByTag(TAG) as? DialogFragment ?: return
            // Exceptions from dismiss are logged through Timber instead of propagating to the
            // caller.
            try { fragment.dismiss() } catch (e: Exception) { Timber.e(e, TAG) }
        }
    }
}
