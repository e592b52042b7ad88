/*
 * Shows a bottom sheet with a title, an optional subtitle and two buttons, all set from fragment
 * arguments, and reports the user's choice through dialogResult. Each button press, and a cancel
 * when the sheet is cancelable, builds a TupleDialogResult from a button constant plus the request
 * code and bundle arguments, dismisses the sheet, then posts the result. The bottom padding
 * follows keyboard and system bar insets once the dialog is shown. dismissByTag closes an instance
 * registered under TAG.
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
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.MutableLiveData
import com.belroro.databinding.VCustomBottomSheetDeleteHistoryDialogBinding
import com.belroro.extensions.argument
import com.belroro.extensions.hideSystemBars
import com.belroro.extensions.setVisible
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import timber.log.Timber

class BottomSheetDeleteHistoryDialogFragment : BottomSheetDialogFragment() {

    /**
     * Assigned in onCreateView; reading it earlier throws.
     */
    lateinit var binding: VCustomBottomSheetDeleteHistoryDialogBinding

    /**
     * Hosts observe this; LiveData keeps the last value, so a late observer still receives the
     * most recent result.
     */
    val dialogResult = MutableLiveData<TupleDialogResult>()

    private val title by argument("ARGS_TITLE", "")
    private val subtitle by argument("ARGS_SUBTITLE", "")

    private val positiveButton by argument("ARGS_POSITIVE_BUTTON_TEXT", "")
    private val negativeButton by argument("ARGS_NEGATIVE_BUTTON_TEXT", "")

    private val hideSystemUi by argument("ARGS_SYSTEM_UI_VISIBILITY", false)

    private val isDialogCancelable by argument("ARGS_IS_CANCELABLE", false)

    /**
     * Copied unchanged into every posted result, whichever button produced it.
     */
    private val requestCode by argument<Int>("ARGS_REQUEST_CODE", 0)
    private val bundle by argument("ARGS_REQUEST_BUNDLE", bundleOf())


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = VCustomBottomSheetDeleteHistoryDialogBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        // hide system bars when requested by the caller
        if (hideSystemUi) {
            dialog?.window?.decorView?.hideSystemBars()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The layout's own bottom padding (24dp in the XML); the inset is added to it, not put
        // in its place.
        val basePaddingBottom = view.paddingBottom
        // The insets listener is attached only once the dialog is shown.
        dialog?.setOnShowListener {
            // let the content view handle keyboard and system bar insets
            ViewCompat.setOnApplyWindowInsetsListener(view) { _, insets ->
                val type = WindowInsetsCompat.Type.ime() or WindowInsetsCompat.Type.systemBars()
                // The combined type takes the larger bottom inset, e.g. keyboard 300px over a 48px
                // navigation bar gives 300, so padding becomes basePaddingBottom + 300.
                val bottomPadding = insets.getInsets(type).bottom
                view.setPadding(view.paddingLeft, view.paddingTop, view.paddingRight, basePaddingBottom + bottomPadding)
                // don't pass insets to children such as a RecyclerView
                WindowInsetsCompat.CONSUMED.inset(0, 0, 0, bottomPadding)
            }
        }

        // Transparent window background, so only the layout's own background is drawn; the !!
        // calls throw if the fragment runs without a dialog.
        dialog!!.window!!.setBackgroundDrawable(ColorDrawable(ContextCompat.getColor(requireContext(), android.R.color.transparent)))

        // Closing here posts no result, so observers receive nothing.
        binding.deleteHistoryDialogClose.setOnClickListener {
            dismiss()
        }

        binding.deleteHistoryDialogTitle.text = title

        // An empty subtitle, which is also the default, hides the view.
        binding.deleteHistoryDialogSubTitle.setVisible(subtitle.isNotEmpty())
        binding.deleteHistoryDialogSubTitle.text = subtitle

        binding.deleteHistoryDialogPositiveButtonText.text = positiveButton
        binding.deleteHistoryDialogPositiveButton.setOnClickListener {
            // The result is built before dismiss; postValue hands it to the main thread later, so
            // observers get it after the dismiss call.
            val result =  TupleDialogResult(DialogInterface.BUTTON_POSITIVE, requestCode, bundle)

            dismiss()

            dialogResult.postValue(result)
        }

        binding.deleteHistoryDialogNegativeButtonText.text = negativeButton
        binding.deleteHistoryDialogNegativeButton.setOnClickListener {
            val result = TupleDialogResult(DialogInterface.BUTTON_NEGATIVE, requestCode, bundle)

            dismiss()

            dialogResult.postValue(result)
        }

        // With the default false, back press and outside taps cannot close the sheet.
        setCancelable(isDialogCancelable)

        // report cancellation as a negative result
        if (isDialogCancelable) {
            // A cancel reports BUTTON_NEGATIVE, indistinguishable from the negative button.
            dialog!!.setOnCancelListener {
                val result = TupleDialogResult(DialogInterface.BUTTON_NEGATIVE, requestCode, bundle)

                dismiss()

                dialogResult.postValue(result)
            }
        }
    }

    companion object {

        const val TAG = "BottomSheetDeleteHistoryDialogFragment"

        /**
         * Does nothing when no fragment has TAG; an exception thrown by dismiss is logged, not
         * rethrown.
         */
        fun dismissByTag(fragmentManager: FragmentManager) {
            val dialog = fragmentManager.findFragmentByTag(TAG) as BottomSheetDeleteHistoryDialogFragment?

            if (dialog != null) try { dialog.dismiss() } catch (e: Exception) { Timber.e(e, TAG) }
        }
    }
}
