/*
 * Shows a bottom sheet with an optional title, an HTML-formatted message and up to three buttons,
 * all configured from fragment arguments that the argument delegate at the end of the file reads.
 * Each button click posts a TupleDialogResult to resultLiveData and then dismisses the sheet. When
 * cancelling is allowed, a cancel does the same. The result carries the button constant, the
 * request code and the caller's bundle. Callers observe resultLiveData to learn the choice. The
 * companion's dismiss closes an instance registered under TAG in a given FragmentManager, if one
 * is there.
 */
package com.belroro.dialogs

import android.content.DialogInterface
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.MutableLiveData
import com.belroro.databinding.VCustomBottomSheetMessageDialogBinding
import com.belroro.extensions.BundleExtractorDelegate
import com.belroro.extensions.hideSystemBars
import com.belroro.extensions.setVisible
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import timber.log.Timber

class BottomSheetMessageDialogFragment : BottomSheetDialogFragment() {

    /**
     * Each property reads its argument when first used, and an absent key yields the default. For
     * example, no ARGS_TITLE gives a blank title, so the title view is hidden below.
     */
    private val requestCode: Int by argument(ARGS_REQUEST_CODE, 0)
    private val bundle: Bundle by argument(ARGS_REQUEST_BUNDLE, bundleOf())
    private val message: String by argument(ARGS_MESSAGE, "")
    private val title: String by argument(ARGS_TITLE, "")
    private val positiveButton: String by argument(ARGS_POSITIVE_BUTTON_TEXT, "")
    private val negativeButton: String by argument(ARGS_NEGATIVE_BUTTON_TEXT, "")
    private val neutralButton: String by argument(ARGS_NEUTRAL_BUTTON_TEXT, "")
    private val hideSystemUi: Boolean by argument(ARGS_SYSTEM_UI_VISIBILITY, false)
    private val isDialogCancelable: Boolean by argument(ARGS_IS_CANCELABLE, false)

    /**
     * Handlers assign value directly, which LiveData allows only on the main thread; observers
     * receive the most recent result.
     */
    val resultLiveData = MutableLiveData<TupleDialogResult>()

    private lateinit var binding: VCustomBottomSheetMessageDialogBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = VCustomBottomSheetMessageDialogBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onStart() {
        super.onStart()

        // This runs on every start, so the bars are hidden again whenever the dialog returns to
        // the foreground.
        if (hideSystemUi) dialog?.window?.decorView?.hideSystemBars()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // view.parent is the sheet container that the behavior is attached to; expanding on show
        // opens the sheet at full height instead of a collapsed peek.
        dialog?.setOnShowListener {
            BottomSheetBehavior.from(view.parent as View).state = BottomSheetBehavior.STATE_EXPANDED
        }

        // A transparent window background means only the inflated layout draws a background behind
        // the content.
        dialog!!.window!!.setBackgroundDrawable(
            ColorDrawable(
                ContextCompat.getColor(
                    requireContext(),
                    android.R.color.transparent
                )
            )
        )

        with(binding.messageDialogMessage) {
            setVisible(message.isNotBlank())

            // The message is parsed as HTML, so tags such as <b> render as styling; legacy mode
            // separates block elements with two newlines.
            text = Html.fromHtml(message, Html.FROM_HTML_MODE_LEGACY)
        }

        with(binding.messageDialogTitle) {
            setVisible(title.isNotBlank())
            text = title
        }

        // Unlike the negative and neutral buttons, the positive button is always visible, even
        // with a blank label.
        binding.messageDialogBtnPositive.text = positiveButton
        binding.messageDialogBtnPositive.setOnClickListener {
            resultLiveData.value = TupleDialogResult(
                DialogInterface.BUTTON_POSITIVE,
                requestCode,
                bundle
            )
            dismiss()
        }

        binding.messageDialogBtnNegative.text = negativeButton
        binding.messageDialogBtnNegative.setOnClickListener {
            resultLiveData.value = TupleDialogResult(
                DialogInterface.BUTTON_NEGATIVE,
                requestCode,
                bundle
            )
            dismiss()
        }
        binding.messageDialogBtnNegative.setVisible(negativeButton.isNotBlank())

        binding.messageDialogBtnNeutral.text = neutralButton
        binding.messageDialogBtnNeutral.setOnClickListener {
            resultLiveData.value = TupleDialogResult(
                DialogInterface.BUTTON_NEUTRAL,
                requestCode,
                bundle
            )
            dismiss()
        }
        binding.messageDialogBtnNeutral.setVisible(neutralButton.isNotBlank())

        // isCancelable governs back-press and outside-touch cancels; the listener reporting
        // NO_BUTTON is installed only when cancelling is allowed, so observers can tell a cancel
        // from a button press.
        isCancelable = isDialogCancelable
        if (isDialogCancelable) {
            dialog!!.setOnCancelListener {
                resultLiveData.value = TupleDialogResult(
                    TupleDialogResult.NO_BUTTON,
                    requestCode,
                    bundle
                )
                dismiss()
            }
        }
    }

    companion object {
        private const val TAG = "BottomSheetMessageDialogFragment"

        const val ARGS_REQUEST_CODE = "ARGS_REQUEST_CODE"
        const val ARGS_REQUEST_BUNDLE = "ARGS_REQUEST_BUNDLE"
        const val ARGS_MESSAGE = "ARGS_MESSAGE"
        const val ARGS_TITLE = "ARGS_TITLE"
        const val ARGS_POSITIVE_BUTTON_TEXT = "ARGS_POSITIVE_BUTTON_TEXT"
        const val ARGS_NEGATIVE_BUTTON_TEXT = "ARGS_NEGATIVE_BUTTON_TEXT"
        const val ARGS_NEUTRAL_BUTTON_TEXT = "ARGS_NEUTRAL_BUTTON_TEXT"
        const val ARGS_SYSTEM_UI_VISIBILITY = "ARGS_SYSTEM_UI_VISIBILITY"
        const val ARGS_IS_CANCELABLE = "ARGS_IS_CANCELABLE"

        /**
         * This finds the dialog only if it was shown with TAG as its tag; any exception thrown by
         * dismiss is logged instead of propagating to the caller.
         */
        @JvmStatic
        fun dismiss(fragmentManager: FragmentManager) {
            (fragmentManager.findFragmentByTag(TAG) as BottomSheetMessageDialogFragment?)?.run {
                try {
                    dismiss()
                } catch (e: Exception) {
                    Timber.e(e, TAG)
                }
            }
        }
    }
}

// Reads a fragment argument by key, falling back to the default and failing on a type mismatch.
private inline fun <reified T> argument(key: String, defaultValue: T) =
    BundleExtractorDelegate { thisRef: Fragment ->
        val value = thisRef.arguments?.get(key) ?: defaultValue
        // The reified check means a stored value of the wrong type, such as an Int under
        // ARGS_TITLE, throws on the first property read; a stored null falls back to the default
        // through the elvis above.
        if (value !is T) throw ClassCastException("Property $key has different class type")
        value
    }
