/*
 * Shows a dialog with an optional title, HTML message, image and up to three buttons, all
 * configured from fragment arguments that the argument delegates read with fixed defaults.
 * onCreateView inflates and binds the layout, onViewCreated fills the views and wires the
 * listeners, and onStart sizes the window to the content's natural width. Each button click, and a
 * cancel when the dialog is cancelable, posts a TupleDialogResult with the button constant,
 * requestCode and bundle to resultLiveData. Callers observe that LiveData to learn the outcome,
 * and the companion dismiss closes the instance registered under TAG.
 */
package com.belroro.dialogs

import android.content.DialogInterface
import android.content.res.Configuration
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

import com.belroro.R
import com.belroro.databinding.VCustomImageMessageDialogBinding
import com.belroro.extensions.argument
import com.belroro.extensions.hideSystemBars
import com.belroro.extensions.setVisible
import com.belroro.utils.DeviceHelper
import com.belroro.utils.DeviceType

import timber.log.Timber

class MessageImageDialogFragment : DialogFragment() {

    /**
     * Holds only the latest result, and observers read which button was chosen from it; every
     * write uses value, so it must happen on the main thread, as click and cancel callbacks do.
     */
    val resultLiveData = MutableLiveData<TupleDialogResult>()

    private val hideSystemUi: Boolean by argument(ARGS_SYSTEM_UI_VISIBILITY, false)

    val requestCode: Int by argument(ARGS_REQUEST_CODE, 0)

    val bundle: Bundle by argument(ARGS_REQUEST_BUNDLE, bundleOf())

    private val message: String by argument(ARGS_MESSAGE, "")

    private val title: String by argument(ARGS_TITLE, "")

    private val positiveButton: String by argument(ARGS_POSITIVE_BUTTON_TEXT, "")

    private val negativeButton: String by argument(ARGS_NEGATIVE_BUTTON_TEXT, "")

    private val neutralButton: String by argument(ARGS_NEUTRAL_BUTTON_TEXT, "")

    private val showErrorImage: Boolean by argument(ARGS_ERROR_IMAGE_RESOURCE, false)

    /**
     * Used whenever no image resource argument was supplied.
     */
    private val imageResourceId: Int by argument(ARGS_IMAGE_RESOURCE_ID, R.drawable.ic_pizza_icon)

    /**
     * Defaults to false, so back presses and outside touches do nothing unless the caller opts in.
     */
    private val isDialogCancelable: Boolean by argument(ARGS_IS_CANCELABLE, false)

    /**
     * Assigned in onCreateView, which runs before onViewCreated and onStart read it.
     */
    private lateinit var binding: VCustomImageMessageDialogBinding

    companion object {
        private const val ARGS_SYSTEM_UI_VISIBILITY = "ARGS_SYSTEM_UI_VISIBILITY"
        private const val ARGS_REQUEST_CODE = "ARGS_REQUEST_CODE"
        const val TAG = "MessageImageDialogFragment"
        private const val ARGS_REQUEST_BUNDLE = "ARGS_REQUEST_BUNDLE"
        private const val ARGS_MESSAGE = "ARGS_MESSAGE"
        private const val ARGS_TITLE = "ARGS_TITLE"
        private const val ARGS_POSITIVE_BUTTON_TEXT = "ARGS_POSITIVE_BUTTON_TEXT"
        private const val ARGS_NEGATIVE_BUTTON_TEXT = "ARGS_NEGATIVE_BUTTON_TEXT"
        private const val ARGS_NEUTRAL_BUTTON_TEXT = "ARGS_NEUTRAL_BUTTON_TEXT"
        private const val ARGS_ERROR_IMAGE_RESOURCE = "ARGS_ERROR_IMAGE_RESOURCE"
        private const val ARGS_IMAGE_RESOURCE_ID = "ARGS_IMAGE_RESOURCE_ID"
        private const val ARGS_IS_CANCELABLE = "ARGS_IS_CANCELABLE"

        /**
         * Finds the dialog by TAG, so it only works for an instance shown with that tag; if none
         * is found, nothing happens. dismissAllowingStateLoss still works after the host has saved
         * its state, and any exception is logged instead of being rethrown.
         */
        fun dismiss(fragmentManager: FragmentManager) {
            (fragmentManager.findFragmentByTag(TAG) as MessageImageDialogFragment?)?.apply {
                try {
                    dismissAllowingStateLoss()
                } catch (e: Exception) {
                    Timber.e(e, TAG)
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.v_custom_image_message_dialog, container, false)
        binding = VCustomImageMessageDialogBinding.bind(view)
        return view
    }

    override fun onStart() {
        super.onStart()
        if (hideSystemUi) {
            this.dialog?.window?.decorView?.hideSystemBars()
        }
        this.dialog?.window?.apply {
            // Measuring with UNSPECIFIED in both directions yields the content's natural width;
            // setLayout then fixes the window to that width and wraps the height.
            binding.rootLayout.measure(
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
            )

            setLayout(
                binding.rootLayout.measuredWidth,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Makes the window background transparent so only the layout's own background shows; the
        // !! calls require the fragment to be shown as a dialog.
        dialog!!.window!!.setBackgroundDrawable(
            ColorDrawable(
                ContextCompat.getColor(
                    requireContext(),
                    android.R.color.transparent
                )
            )
        )

        // The also block runs whether or not the view is visible, so the text is set even when it
        // is blank; flag 0 parses the HTML in legacy mode.
        binding.messageDialogMessage.setVisible(message.isNotBlank()).also {
            binding.messageDialogMessage.text = Html.fromHtml(message, 0)
        }

        binding.messageDialogTitle.setVisible(title.isNotBlank()).also {
            binding.messageDialogTitle.text = title
        }

        binding.messageDialogBtnPositive.setVisible(positiveButton.isNotBlank()).also {
            binding.messageDialogBtnPositive.text = positiveButton
        }
        binding.messageDialogBtnPositive.setOnClickListener {
            val result = TupleDialogResult(
                DialogInterface.BUTTON_POSITIVE,
                requestCode,
                bundle
            )
            resultLiveData.value = result
            // The result is posted before dismissing, so observers receive it while the fragment
            // is still attached.
            dismiss()
        }

        binding.messageDialogBtnNegative.setVisible(negativeButton.isNotBlank()).also {
            binding.messageDialogBtnNegative.text = negativeButton
        }
        binding.messageDialogBtnNegative.setOnClickListener {
            val result = TupleDialogResult(
                DialogInterface.BUTTON_NEGATIVE,
                requestCode,
                bundle
            )
            resultLiveData.value = result
            dismiss()
        }

        // For example, a phone in landscape hides the image even when showErrorImage is true,
        // while a tablet in landscape still shows it.
        val isPortraitMode =
            resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT
        val isTablet = DeviceHelper.getDeviceType(view.context) == DeviceType.TABLET

        // The image is only shown in portrait mode or on tablets
        binding.messageDialogImage.setVisible(showErrorImage && (isPortraitMode || isTablet))
        // The drawable is loaded even when the image is hidden.
        binding.messageDialogImage.setImageDrawable(
            ContextCompat.getDrawable(
                requireContext(),
                imageResourceId
            )
        )
        binding.messageDialogBtnNeutral.text = neutralButton
        binding.messageDialogBtnNeutral.setOnClickListener {
            val result = TupleDialogResult(
                DialogInterface.BUTTON_NEUTRAL,
                requestCode,
                bundle
            )
            resultLiveData.value = result
            dismiss()
        }
        // Visibility follows the same rule as the other buttons: the button is hidden when its
        // text is blank.
        binding.messageDialogBtnNeutral.setVisible(neutralButton.isNotBlank())
        this.isCancelable = isDialogCancelable
        // Cancelling already dismisses the dialog, so this listener only posts NO_BUTTON. A
        // non-cancelable dialog never posts that value.
        if (isDialogCancelable) {
            dialog!!.setOnCancelListener {
                val result = TupleDialogResult(
                    TupleDialogResult.NO_BUTTON,
                    requestCode,
                    bundle
                )
                resultLiveData.value = result
            }
        }
    }
}
