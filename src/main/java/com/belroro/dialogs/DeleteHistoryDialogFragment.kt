/*
 * Shows a two-button confirmation dialog whose texts, flags, request code and payload bundle come
 * from fragment arguments, read through the argument delegate with defaults. onCreateView binds
 * the layout, onViewCreated fills in texts and wires listeners, and onStart sizes the window once
 * the dialog exists. Each user action dismisses the dialog and posts a TupleDialogResult to
 * resultLiveData, which callers observe. The result carries the request code, a DialogInterface
 * button constant and the same bundle. The companion dismiss closes the fragment found under this
 * class's tag from outside.
 */
package com.belroro.dialogs

import android.content.DialogInterface
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.MutableLiveData
import com.belroro.R
import com.belroro.databinding.VCustomDeleteHistoryDialogBinding
import com.belroro.extensions.argument
import com.belroro.extensions.hideSystemBars
import com.belroro.extensions.setVisible
import timber.log.Timber

class DeleteHistoryDialogFragment : DialogFragment() {

    /**
     * Holds the last posted result; as LiveData, an observer registered later still receives that
     * latest value.
     */
    val resultLiveData: MutableLiveData<TupleDialogResult> = MutableLiveData()

    private val title: String by argument(ARGS_TITLE, "")
    private val subtitle: String by argument(ARGS_SUBTITLE, "")
    private val positiveButton: String by argument(ARGS_POSITIVE_BUTTON_TEXT, "")
    private val negativeButton: String by argument(ARGS_NEGATIVE_BUTTON_TEXT, "")
    private val hideSystemUi: Boolean by argument(ARGS_SYSTEM_UI_VISIBILITY, false)
    private val isDialogCancelable: Boolean by argument(ARGS_IS_CANCELABLE, false)
    /**
     * Echoed back unchanged in every result so one observer can tell several dialogs apart; 0 when
     * the argument is absent.
     */
    val requestCode: Int by argument(ARGS_REQUEST_CODE, 0)

    /**
     * Caller payload returned as-is with each result; an empty Bundle when not supplied.
     */
    val bundle: Bundle by argument(ARGS_REQUEST_BUNDLE, bundleOf())

    private lateinit var binding: VCustomDeleteHistoryDialogBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.v_custom_delete_history_dialog, container, false)

        binding = VCustomDeleteHistoryDialogBinding.bind(view)
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        if (hideSystemUi) {
            dialog?.window?.decorView?.hideSystemBars()
        }
        dialog?.window?.let {
            // The root is measured first so its measured width can fix the window width, while the
            // height still wraps content.
            binding.root.measure(-2, -2)
            it.setLayout(
                binding.root.measuredWidth,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // A transparent window background leaves only the layout's own drawing visible instead of
        // the default dialog frame.
        dialog!!.window!!.setBackgroundDrawable(ColorDrawable(ContextCompat.getColor(requireContext(), android.R.color.transparent)))
        // Tapping the outer container is reported as BUTTON_NEUTRAL, separate from either button.
        binding.deleteHistoryDialogContainer.setOnClickListener {
            dismiss()
            resultLiveData.value = TupleDialogResult(requestCode, DialogInterface.BUTTON_NEUTRAL, bundle)
        }

        binding.deleteHistoryDialogTitle.text = title
        // The subtitle defaults to an empty string, which hides the view rather than leaving a
        // blank gap.
        binding.deleteHistoryDialogSubTitle.setVisible(subtitle.isNotEmpty())
        binding.deleteHistoryDialogSubTitle.text = subtitle
        binding.deleteHistoryDialogPositiveButtonText.text = positiveButton
        binding.deleteHistoryDialogPositiveButton.setOnClickListener {
            dismiss()
            resultLiveData.value = TupleDialogResult(requestCode, DialogInterface.BUTTON_POSITIVE, bundle)
        }

        binding.deleteHistoryDialogNegativeButtonText.text = negativeButton
        binding.deleteHistoryDialogNegativeButton.setOnClickListener {
            dismiss()
            resultLiveData.value = TupleDialogResult(requestCode, DialogInterface.BUTTON_NEGATIVE, bundle)
        }

        // Defaults to false, so back presses and outside touches do not close the dialog unless
        // the caller opts in.
        isCancelable = isDialogCancelable
        if (isDialogCancelable) {
            // A cancel is reported the same way as the negative button, so observers need no
            // separate cancel case.
            dialog!!.setOnCancelListener {
                resultLiveData.value = TupleDialogResult(requestCode, DialogInterface.BUTTON_NEGATIVE, bundle)
                dismiss()
            }
        }
    }

    companion object {

        private const val TAG = "DeleteHistoryDialogFragment"

        private const val ARGS_TITLE = "ARGS_TITLE"
        private const val ARGS_SUBTITLE = "ARGS_SUBTITLE"
        private const val ARGS_POSITIVE_BUTTON_TEXT = "ARGS_POSITIVE_BUTTON_TEXT"
        private const val ARGS_NEGATIVE_BUTTON_TEXT = "ARGS_NEGATIVE_BUTTON_TEXT"
        private const val ARGS_SYSTEM_UI_VISIBILITY = "ARGS_SYSTEM_UI_VISIBILITY"
        private const val ARGS_IS_CANCELABLE = "ARGS_IS_CANCELABLE"
        private const val ARGS_REQUEST_CODE = "ARGS_REQUEST_CODE"
        private const val ARGS_REQUEST_BUNDLE = "ARGS_REQUEST_BUNDLE"

        /**
         * Does nothing when no fragment is registered under TAG; any exception thrown by dismiss
         * is logged rather than propagated.
         */
        fun dismiss(fragmentManager: FragmentManager) {
            (fragmentManager.findFragmentByTag(TAG) as DeleteHistoryDialogFragment?)?.let { fragment ->
                try {
                    fragment.dismiss()
                } catch (e: Exception) {
                    Timber.e(e, TAG)
                }
            }
        }
    }
}
