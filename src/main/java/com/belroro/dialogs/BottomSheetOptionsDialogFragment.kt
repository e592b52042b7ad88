/*
 * Shows a bottom sheet that lists string options as rows with radio buttons and optional
 * descriptions, and reports the user's choice through resultLiveData as a
 * TupleDialogPositionResult holding a button id, requestCode and a row position. All configuration
 * comes from fragment arguments, which are read lazily by BundleExtractorDelegate properties.
 * onCreateDialog sets up the window. onViewCreated resolves the starting selection, inflates one
 * row per item and wires the buttons. onActivityCreated then re-checks the radio buttons against
 * selectedPosition. Row taps, the three buttons and a cancel (only when cancelable) each post a
 * result; row taps and buttons also dismiss.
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
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.MutableLiveData
import com.belroro.databinding.VCustomBottomSheetOptionsDialogBinding
import com.belroro.databinding.VCustomOptionsItemBinding
import com.belroro.extensions.BundleExtractorDelegate
import com.belroro.extensions.hideSystemBars
import com.belroro.extensions.setVisible
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import timber.log.Timber

class BottomSheetOptionsDialogFragment: BottomSheetDialogFragment() {

    companion object {
        private val TAG: String = BottomSheetOptionsDialogFragment::class.java.simpleName

        private const val DIALOG_NEGATIVE = DialogInterface.BUTTON_NEGATIVE
        private const val DIALOG_NEUTRAL = DialogInterface.BUTTON_NEUTRAL
        /**
         * Cancel results carry TupleDialogResult.NO_BUTTON as their button id instead of a
         * DialogInterface button constant.
         */
        private const val DIALOG_CANCEL = TupleDialogResult.NO_BUTTON

        /**
         * Only finds an instance that was added under TAG; with none found nothing happens, and an
         * exception thrown by dismiss is logged through Timber instead of propagating.
         */
        fun dismiss(fragmentManager: FragmentManager) {
            val fragment = fragmentManager.findFragmentByTag(TAG) as BottomSheetOptionsDialogFragment?
            if (fragment != null) {
                try {
                    fragment.dismiss()
                } catch (e: Exception) {
                    Timber.e(e, TAG)
                }
            }
        }
    }

    private lateinit var binding: VCustomBottomSheetOptionsDialogBinding

    /**
     * -1 means no selection has been resolved yet; both lifecycle methods compute it from
     * selectedIndex only while it is still -1.
     */
    private var selectedPosition = -1

    /**
     * Receives one value per row tap, button press or cancel; assigning value is a main-thread
     * LiveData call.
     */
    val resultLiveData = MutableLiveData<TupleDialogPositionResult>()

    /** A result for this dialog's request: the button id (this) with the row position. */
    private infix fun Int.ofPosition(position: Int) = TupleDialogPositionResult(this, requestCode, position)

    /**
     * Every argument property follows one pattern: a missing arguments bundle or key falls back to
     * the value after ?:, while a present value of another type throws ClassCastException when the
     * property is first read.
     */
    private val hideSystemUi:Boolean by BundleExtractorDelegate { thisRef: Fragment ->
        val value = thisRef.arguments?.get("ARGS_SYSTEM_UI_VISIBILITY") ?: false
        if (value !is Boolean) throw ClassCastException("Property ARGS_SYSTEM_UI_VISIBILITY has different class type")
        value
    }
    val requestCode:Int by BundleExtractorDelegate { thisRef: Fragment ->
        val value = thisRef.arguments?.get("ARGS_REQUEST_CODE") ?: 0
        if (value !is Int) throw ClassCastException("Property ARGS_REQUEST_CODE has different class type")
        value
    }

    /**
     * Only the list class is checked; element types are erased, so the cast to ArrayList<String>
     * does not verify the contents.
     */
    @Suppress("UNCHECKED_CAST")
    val items:ArrayList<String> by BundleExtractorDelegate { thisRef: Fragment ->
        val value = thisRef.arguments?.get("ARGS_ITEMS") ?: ArrayList<String>()
        if (value !is ArrayList<*>) throw ClassCastException("Property ARGS_ITEMS has different class type")
        value as ArrayList<String>
    }

    @Suppress("UNCHECKED_CAST")
    private val subItems:ArrayList<String> by BundleExtractorDelegate { thisRef: Fragment ->
        val value = thisRef.arguments?.get("ARGS_SUB_ITEMS") ?: ArrayList<String>()
        if (value !is ArrayList<*>) throw ClassCastException("Property ARGS_SUB_ITEMS has different class type")
        value as ArrayList<String>
    }

    /**
     * Defaults to -1, which onViewCreated clamps to 0.
     */
    private val selectedIndex: Int by BundleExtractorDelegate { thisRef: Fragment ->
        val value = thisRef.arguments?.get("ARGS_SELECTED_INDEX") ?: -1
        if (value !is Int) throw ClassCastException("Property ARGS_SELECTED_INDEX has different class type")
        value
    }

    private val title:String by BundleExtractorDelegate { thisRef: Fragment ->
        val value = thisRef.arguments?.get("ARGS_TITLE") ?: ""
        if (value !is String) throw ClassCastException("Property ARGS_TITLE has different class type")
        value
    }
    private val positiveButton:String by BundleExtractorDelegate { thisRef: Fragment ->
        val value = thisRef.arguments?.get("ARGS_POSITIVE_BUTTON_TEXT") ?: ""
        if (value !is String) throw ClassCastException("Property ARGS_POSITIVE_BUTTON_TEXT has different class type")
        value
    }
    private val negativeButton:String by BundleExtractorDelegate { thisRef: Fragment ->
        val value = thisRef.arguments?.get("ARGS_NEGATIVE_BUTTON_TEXT") ?: ""
        if (value !is String) throw ClassCastException("Property ARGS_NEGATIVE_BUTTON_TEXT has different class type")
        value
    }
    private val neutralButton:String by BundleExtractorDelegate { thisRef: Fragment ->
        val value = thisRef.arguments?.get("ARGS_NEUTRAL_BUTTON_TEXT") ?: ""
        if (value !is String) throw ClassCastException("Property ARGS_NEUTRAL_BUTTON_TEXT has different class type")
        value
    }
    private val isDialogCancelable:Boolean by BundleExtractorDelegate { thisRef: Fragment ->
        val value = thisRef.arguments?.get("ARGS_IS_CANCELABLE") ?: false
        if (value !is Boolean) throw ClassCastException("Property ARGS_IS_CANCELABLE has different class type")
        value
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = BottomSheetDialog(requireContext(), 0)

        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)

        // FLAG_NOT_FOCUSABLE is set before showing and is cleared again in the show listener set
        // in onViewCreated, so focus is withheld only until the dialog is shown.
        if(hideSystemUi) {
            dialog.window?.setFlags(
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
            )
            dialog.window?.decorView?.hideSystemBars()
        }

        return dialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = VCustomBottomSheetOptionsDialogBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Clamps selectedIndex to 0..items.size, e.g. -3 becomes 0, and 7 with five items becomes
        // 5, which matches no row index (0–4), so no radio starts checked.
        selectedPosition = if(selectedPosition != -1)
            selectedPosition
        else {
            val index = if(selectedIndex <= 0) 0 else selectedIndex
            if(index > items.size)
                items.size
            else index
        }

        // Rows are appended in item order, and the code treats a row's child index in the
        // container as its item index, both here and in onActivityCreated.
        items.forEachIndexed { index, option ->
            VCustomOptionsItemBinding.inflate(layoutInflater).apply {
                binding.optionsDialogItemsContainer.addView(root)
                root.setOnClickListener {
                    // The position comes from the clicked row's place in the container rather than
                    // from the captured index.
                    selectedPosition = binding.optionsDialogItemsContainer.indexOfChild(it)
                    // A row tap records the position, posts it and dismisses.
                    resultLiveData.value = DialogInterface.BUTTON_POSITIVE ofPosition selectedPosition
                    dismiss()
                }
                optionNameTextView.text = option
                radioButton.isChecked = index == selectedPosition
                when {
                    // Descriptions pair with items by index; rows past the end of subItems hide
                    // their description view.
                    subItems.size > index -> liCustomOptionsItemDesc.text = subItems[index]
                    else -> liCustomOptionsItemDesc.setVisible(false)
                }
            }
        }

        // After showing, the behavior attached to the sheet's parent view is forced to
        // STATE_EXPANDED so the whole list opens at once.
        dialog?.setOnShowListener {
            BottomSheetBehavior.from(view.parent as View).state = BottomSheetBehavior.STATE_EXPANDED
            if(hideSystemUi)
                dialog?.window?.clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE)
        }

        // If no row was tapped, the positive button reports the initially resolved position.
        with(binding.optionsDialogBottomSheetBtnPositive) {
            setVisible(positiveButton.isNotBlank())
            text=positiveButton
            setOnClickListener {
                resultLiveData.value = DialogInterface.BUTTON_POSITIVE ofPosition selectedPosition
                dismiss()
            }
        }

        with(binding.optionsDialogTitle) {
            setVisible(title.isNotBlank())
            text=title
        }

        with(binding.optionsDialogBottomSheetBtnNegative) {
            setVisible(negativeButton.isNotBlank())
            text=negativeButton
            setOnClickListener {
                resultLiveData.value = DIALOG_NEGATIVE ofPosition selectedPosition
                dismiss()
            }
        }

        // The text and listener are set before visibility here, but like the other buttons it
        // stays hidden when its text is blank.
        with(binding.optionsDialogBottomSheetBtnNeutral) {
            text=neutralButton
            setOnClickListener {
                resultLiveData.value = DIALOG_NEUTRAL ofPosition selectedPosition
                dismiss()
            }
            setVisible(neutralButton.isNotBlank())
        }

        // The cancel listener is attached only when cancelable; it does not call dismiss because
        // cancelling already closes the dialog.
        isCancelable = isDialogCancelable
        if(isDialogCancelable)
            dialog!!.setOnCancelListener {
                resultLiveData.value = DIALOG_CANCEL ofPosition selectedPosition
            }
    }

    // Re-syncs every item's radio button with the current selection.
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // After onViewCreated, selectedPosition is never -1, so when this runs after it the
        // existing value is kept and only the radio states are refreshed.
        selectedPosition = if(selectedPosition != -1)
            selectedPosition
        else {
            val index = if(selectedIndex <= 0) 0 else selectedIndex
            if(index > items.size)
                items.size
            else index
        }

        // Each row is fetched by item index, and its first AppCompatRadioButton child is checked
        // only when that index equals selectedPosition.
        items.forEachIndexed { index, _ ->
            val item = binding.optionsDialogItemsContainer.getChildAt(index) as ViewGroup
            (item.children.first { it is AppCompatRadioButton } as AppCompatRadioButton).isChecked = index == selectedPosition
        }
    }
}
