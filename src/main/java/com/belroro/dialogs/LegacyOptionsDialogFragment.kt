/*
 * Shows a single-choice list dialog built entirely from its arguments bundle: items, optional
 * per-item descriptions, a title, three button texts, a starting index, a request code and system
 * UI flags. onViewCreated inflates one radio row per item and wires the buttons, and
 * onActivityCreated re-applies the checked state afterwards. The current choice lives in
 * selectedPosition, which row clicks update. It leaves through resultLiveData as a
 * TupleDialogPositionResult naming the button, the request code and the position, after which the
 * dialog dismisses itself. Callers observe resultLiveData to get the choice.
 */
package com.belroro.dialogs

import android.app.Dialog
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.Point
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatRadioButton
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.MutableLiveData
import com.belroro.R
import com.belroro.extensions.inflateChild
import com.belroro.extensions.setVisible
import timber.log.Timber

/**
 * DialogFragment that represent single choice list.
 */
class LegacyOptionsDialogFragment : DialogFragment() {
    /**
     * -1 means the starting index has not been read yet. The first of onViewCreated or
     * onActivityCreated replaces it with the clamped argument, and row clicks overwrite it
     * afterwards.
     */
    private var selectedPosition = -1
    /**
     * Set once per button press, just before the dialog dismisses itself.
     */
    val resultLiveData = MutableLiveData<TupleDialogPositionResult>()

    /**
     * The window has no title or background and fills its parent, so the inflated layout supplies
     * all visible chrome. onResume narrows the width later.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog: Dialog = Dialog(requireContext())

        // hide to default title for Dialog
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)

        // remove background
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        // make dialog itself match the parent size
        dialog.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        return dialog
    }

    /**
     * onViewCreated looks up the list, title and three button views in this layout by id and
     * asserts each one with !!.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.dialog_options, container, false)
    }

    /**
     * A value of 0, which is also the default when the key is absent, leaves the activity's flags
     * untouched.
     */
    override fun onStart() {
        val bundle = arguments ?: Bundle()
        bundle.let {
            val visibility = it.getInt("ARGS_SYSTEM_UI_VISIBILITY", 0)
            if (visibility != 0) {
                activity?.window?.decorView?.systemUiVisibility = visibility
            }
            // DialogFragment shows its dialog in super.onStart(), so the activity window gets the
            // flags before the dialog appears.
            super.onStart()
        }
    }

    /**
     * Copies the same flags onto the dialog's own window, then fixes its width.
     */
    override fun onResume() {
        super.onResume()
        val bundle = arguments ?: Bundle()
        bundle.let {
            val visibility = it.getInt("ARGS_SYSTEM_UI_VISIBILITY", 0)
            if (visibility != 0) {
                dialog?.window?.decorView?.systemUiVisibility = visibility
            }
        }

        // set width to the smaller side of portrait or landscape screen size
        val window = dialog?.window
        if (window != null) {
            val windowManager = window.windowManager
            val size = Point()
            val display = windowManager.defaultDisplay
            display.getSize(size)
            val width = size.x
            val height = size.y
            // On a 1080x1920 portrait display the width becomes 1080. Rotated to 1920x1080 it
            // stays 1080, so the width matches in both orientations while the height fills the
            // screen.
            window.setLayout(width.coerceAtMost(height), WindowManager.LayoutParams.MATCH_PARENT)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val bundle = arguments ?: Bundle()
        bundle.let {
            // Defaults to 0 and is passed back unchanged in every result, so the caller can tell
            // requests apart.
            val requestCode = it.getInt("ARGS_REQUEST_CODE", 0)

            // get array of items
            val items = it.getStringArrayList("ARGS_ITEMS") ?: emptyList<String>()
            val subItems = it.getStringArrayList("ARGS_SUB_ITEMS") ?: emptyList()
            // Clamped into 0 through items.size. A missing key reads as 0 and a stored -3 also
            // gives 0, so the first row starts checked. A stored 2 with five items stays 2.
            if (selectedPosition == -1) {
                selectedPosition = it.getInt("ARGS_SELECTED_INDEX").coerceAtLeast(0)
                    .coerceAtMost(items.size)
            }
            // Rows are appended in item order, and the click handler and onActivityCreated treat a
            // row's child index as its item index.
            items.forEachIndexed { index: Int, item: String ->
                val radioViewGroup = view.findViewById<LinearLayout>(R.id.optionsDialogList)!!.inflateChild(R.layout.dialog_option_item_radio)
                view.findViewById<LinearLayout>(R.id.optionsDialogList)!!.addView(radioViewGroup)
                // Unchecks the row at the old selectedPosition, checks this one and stores its
                // index. getChildAt returns null for an index out of range, so then nothing is
                // unchecked.
                radioViewGroup.setOnClickListener {
                    val radioButtonOld = view.findViewById<LinearLayout>(R.id.optionsDialogList)!!.getChildAt(selectedPosition)?.findViewById<AppCompatRadioButton>(R.id.liCustomOptionsItemOption)
                    radioButtonOld?.isChecked = false
                    val radioButtonNew = it.findViewById<AppCompatRadioButton>(R.id.liCustomOptionsItemOption)!!
                    radioButtonNew.isChecked = true
                    selectedPosition = view.findViewById<LinearLayout>(R.id.optionsDialogList)!!.indexOfChild(it)
                }
                radioViewGroup.findViewById<TextView>(R.id.liCustomOptionsItemTitle)!!.also {
                    it.text = item
                }
                val optionButton = radioViewGroup.findViewById<AppCompatRadioButton>(R.id.liCustomOptionsItemOption)!!
                optionButton.isChecked = index == selectedPosition
                // ARGS_SUB_ITEMS may be shorter than ARGS_ITEMS. Rows past its end hide the
                // description instead of getting one.
                if (subItems.size > index) {
                    radioViewGroup.findViewById<TextView>(R.id.liCustomOptionsItemDesc)!!.also {
                        it.text = subItems[index]
                    }
                } else {
                    radioViewGroup.findViewById<TextView>(R.id.liCustomOptionsItemDesc)!!.also {
                        it.setVisible(false)
                    }
                }
            }
            // Missing texts default to empty. Blank title, negative and neutral texts hide their
            // views; the positive button gets no such check.
            val titleText = it.getString("ARGS_TITLE", "")
            val positive = it.getString("ARGS_POSITIVE_BUTTON_TEXT", "")
            val negative = it.getString("ARGS_NEGATIVE_BUTTON_TEXT", "")
            val neutral = it.getString("ARGS_NEUTRAL_BUTTON_TEXT", "")
            view.findViewById<TextView>(R.id.optionsDialogBtnPositive)!!.apply {
                text = positive
                setOnClickListener {
                    // Each button reports the position at click time, so a press without any row
                    // click returns the starting index.
                    resultLiveData.value = TupleDialogPositionResult(DialogInterface.BUTTON_POSITIVE, requestCode, selectedPosition)
                    dialog!!.dismiss()
                }
            }
            view.findViewById<TextView>(R.id.optionsDialogTitle)!!.apply {
                this.setVisible(!titleText.isNullOrBlank())
                text = titleText
            }
            view.findViewById<TextView>(R.id.optionsDialogBtnNegative)!!.apply {
                this.setVisible(!negative.isNullOrBlank())
                text = negative
                setOnClickListener {
                    resultLiveData.value = TupleDialogPositionResult(DialogInterface.BUTTON_NEGATIVE, requestCode, selectedPosition)
                    dialog!!.dismiss()
                }
            }
            view.findViewById<TextView>(R.id.optionsDialogBtnNeutral)!!.apply {
                text = neutral
                setOnClickListener {
                    resultLiveData.value = TupleDialogPositionResult(DialogInterface.BUTTON_NEUTRAL, requestCode, selectedPosition)
                    dialog!!.dismiss()
                }
                this.setVisible(!neutral.isNullOrBlank())
            }
            // Back presses and outside taps no longer close the dialog, so the user closes it only
            // through a button, and each button sets a result first.
            isCancelable = false
        }
    }

    /**
     * Re-syncs every row's radio with selectedPosition after the view exists. The guarded
     * assignment applies only if onViewCreated has not set the index yet. Rows that are missing
     * are skipped by the safe calls.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        val bundle = arguments ?: Bundle()
        bundle.let {
            // get array of items
            val items = it.getStringArrayList("ARGS_ITEMS") ?: emptyList<String>()
            if (selectedPosition == -1) {
                selectedPosition = it.getInt("ARGS_SELECTED_INDEX").coerceAtLeast(0)
                    .coerceAtMost(items.size)
            }
            items.forEachIndexed { index: Int, item: String ->
                view?.findViewById<LinearLayout?>(R.id.optionsDialogList)?.getChildAt(index)?.findViewById<AppCompatRadioButton>(R.id.liCustomOptionsItemOption)
                    ?.apply {
                        this.isChecked = index == selectedPosition
                    }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        /**
         * dismissByTag finds the dialog only if it was added under this tag.
         */
        val TAG = OptionsDialogFragment::class.java.simpleName
        fun dismissByTag(fragmentManager: FragmentManager) {
            // Finds only a fragment added under TAG and casts it to DialogFragment.
            val fragment = fragmentManager.findFragmentByTag(TAG) as? DialogFragment
            fragment?.let {
                // Any exception from dismiss is logged at debug level with TAG as its message and
                // is not rethrown.
                try {
                    it.dismiss()
                } catch (e: Exception) {
                    Timber.d(e, TAG)
                }
            }
        }
    }
}
