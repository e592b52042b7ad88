/*
 * Shows a dialog with a title, an HTML message and up to three buttons, all read from the fragment
 * arguments through the argument delegate with the keys in the companion object. onCreateView
 * inflates the binding, onViewCreated fills it and wires the buttons, and onStart then sizes the
 * window, so the binding must exist before onStart runs. Each click or cancel posts a
 * TupleDialogResult to resultLiveData with the button id, the requestCode and the caller's bundle.
 * The static dismiss closes an instance found by TAG.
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
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.MutableLiveData
import com.belroro.databinding.VCustomMessageDialogBinding
import com.belroro.extensions.argument
import com.belroro.extensions.hideSystemBars
import com.belroro.extensions.isVisible
import timber.log.Timber

class MessageDialogFragment : DialogFragment() {

    private lateinit var binding: VCustomMessageDialogBinding
    /**
     * requestCode and bundle are public and are echoed back unchanged in every result, so a caller
     * can tell which request a result answers.
     */
    val requestCode: Int by argument(ARGS_REQUEST_CODE, 0)
    val bundle: Bundle by argument(ARGS_REQUEST_BUNDLE, bundleOf())
    private val message: String by argument(ARGS_MESSAGE, "")
    private val title: String by argument(ARGS_TITLE, "")
    private val positiveButton: String by argument(ARGS_POSITIVE_BUTTON_TEXT, "")
    private val negativeButton: String by argument(ARGS_NEGATIVE_BUTTON_TEXT, "")
    private val neutralButton: String by argument(ARGS_NEUTRAL_BUTTON_TEXT, "")
    private val hideSystemUi: Boolean by argument(ARGS_SYSTEM_UI_VISIBILITY, false)
    private val isDialogCancelable: Boolean by argument(ARGS_IS_CANCELABLE, false)

    /**
     * The listeners only set this value and never dismiss the dialog, so an observer has to close
     * it after reading a result.
     */
    val resultLiveData = MutableLiveData<TupleDialogResult>()

    companion object {
        val TAG = "MessageDialogFragment"

        private const val ARGS_REQUEST_CODE = "ARGS_REQUEST_CODE"
        private const val ARGS_REQUEST_BUNDLE = "ARGS_REQUEST_BUNDLE"
        private const val ARGS_MESSAGE = "ARGS_MESSAGE"
        private const val ARGS_TITLE = "ARGS_TITLE"
        private const val ARGS_POSITIVE_BUTTON_TEXT = "ARGS_POSITIVE_BUTTON_TEXT"
        private const val ARGS_NEGATIVE_BUTTON_TEXT = "ARGS_NEGATIVE_BUTTON_TEXT"
        private const val ARGS_NEUTRAL_BUTTON_TEXT = "ARGS_NEUTRAL_BUTTON_TEXT"
        private const val ARGS_SYSTEM_UI_VISIBILITY = "ARGS_SYSTEM_UI_VISIBILITY"
        private const val ARGS_IS_CANCELABLE = "ARGS_IS_CANCELABLE"

        // This only finds an instance added under TAG and does nothing if none is found.
        fun dismiss(fragmentManager: FragmentManager) {
            val messageDialog =
                fragmentManager.findFragmentByTag(TAG) as MessageDialogFragment?
            if (messageDialog != null) {
                // An exception thrown by dismiss, for example after the state has been saved, is
                // logged and not rethrown.
                try {
                    messageDialog.dismiss()
                } catch (e: Exception) {
                    Timber.e(e, TAG)
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return VCustomMessageDialogBinding.inflate(inflater, container, false).apply {
            binding = this
        }.root
    }

    override fun onStart() {
        super.onStart()
        if (hideSystemUi) {
            dialog?.window?.decorView?.hideSystemBars()
        }
        // A UNSPECIFIED measure spec on both axes gives the content's natural width. That width is
        // fixed on the window, while the height stays WRAP_CONTENT.
        dialog?.window?.run {

            // Size the window to the content's wrapped width
            binding.root.measure(
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))
            val width = binding.root.measuredWidth
            val height = ViewGroup.LayoutParams.WRAP_CONTENT

            setLayout(width, height)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The window's default background is replaced with a transparent colour, so only the
        // inflated layout is drawn.
        dialog!!.window!!.setBackgroundDrawable(
            ColorDrawable(
                ContextCompat.getColor(
                    requireContext(), android.R.color.transparent
                )
            )
        )
        binding.run {
            // A blank message hides the view. Otherwise it is parsed as HTML in legacy mode, so
            // tags in the argument are rendered and not shown as text.
            messageDialogMessage.isVisible = message.isNotBlank()
            messageDialogMessage.text = Html.fromHtml(message, Html.FROM_HTML_MODE_LEGACY)
            // A button shows only when its label is not blank, so a dialog with only
            // positiveButton set has one button.
            messageDialogBtnPositive.isVisible = positiveButton.isNotBlank()
            messageDialogBtnPositive.text = positiveButton
            messageDialogBtnPositive.setOnClickListener { resultLiveData.value = TupleDialogResult(DialogInterface.BUTTON_POSITIVE, requestCode, bundle) }
            messageDialogTitle.isVisible = title.isNotBlank()
            messageDialogTitle.text = title
            messageDialogBtnNegative.isVisible = negativeButton.isNotBlank()
            messageDialogBtnNegative.text = negativeButton
            messageDialogBtnNegative.setOnClickListener { resultLiveData.value = TupleDialogResult(DialogInterface.BUTTON_NEGATIVE, requestCode, bundle) }
            messageDialogBtnNeutral.text = neutralButton
            messageDialogBtnNeutral.setOnClickListener { resultLiveData.value = TupleDialogResult(DialogInterface.BUTTON_NEUTRAL, requestCode, bundle) }
            messageDialogBtnNeutral.isVisible = neutralButton.isNotBlank()
        }
        // Cancelable defaults to false. The cancel listener is set only when cancelable, and a
        // back press or outside touch then reports NO_BUTTON.
        isCancelable = isDialogCancelable
        if (isDialogCancelable) {
            dialog!!.setOnCancelListener { resultLiveData.value = TupleDialogResult(TupleDialogResult.NO_BUTTON, requestCode, bundle) }
        }
    }
}
