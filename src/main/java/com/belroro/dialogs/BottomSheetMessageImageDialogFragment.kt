/*
 * Shows a bottom sheet with an optional title, an HTML message, an image and up to three buttons,
 * all configured through fragment arguments, and reports the user's answer through resultLiveData.
 * Each button click, and each cancel, posts a TupleDialogResult holding the button constant,
 * requestCode and bundle, then dismisses the sheet. onCreateView must run before onViewCreated
 * because binding is only assigned there. A view whose text argument is blank is hidden, so
 * callers choose which parts appear by leaving their strings empty.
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
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.MutableLiveData

import com.belroro.R
import com.belroro.databinding.VCustomBottomSheetImageMessageDialogBinding
import com.belroro.extensions.hideSystemBars
import com.belroro.extensions.argument
import com.belroro.extensions.setVisible
import com.belroro.utils.DeviceHelper
import com.belroro.utils.DeviceType
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

import timber.log.Timber

class BottomSheetMessageImageDialogFragment : BottomSheetDialogFragment() {
    /**
     * Read in onStart; when true, the system bars are hidden on the dialog window's decor view.
     */
    private val hideSystemUi: Boolean by argument(ARGS_SYSTEM_UI_VISIBILITY, false)

    /**
     * requestCode and bundle go back unchanged in every result, so the observer can tell which
     * request is being answered.
     */
    private val requestCode: Int by argument(ARGS_REQUEST_CODE, 0)
    private val bundle: Bundle by argument(ARGS_REQUEST_BUNDLE, bundleOf())

    private val message: String by argument(ARGS_MESSAGE, "")
    private val title: String by argument(ARGS_TITLE, "")

    private val positiveButton: String by argument(ARGS_POSITIVE_BUTTON_TEXT, "")
    private val negativeButton: String by argument(ARGS_NEGATIVE_BUTTON_TEXT, "")
    private val neutralButton: String by argument(ARGS_NEUTRAL_BUTTON_TEXT, "")

    /**
     * The image appears only when this is true and the device is in portrait or is a tablet.
     */
    private val showErrorImage: Boolean by argument(ARGS_ERROR_IMAGE_RESOURCE, false)

    // Default drawable resource shown in the image view
    private val imageResourceId: Int by argument(ARGS_IMAGE_RESOURCE_ID, R.drawable.ic_pizza_icon)

    /**
     * Copied to isCancelable in onViewCreated; with the default false, a back press or a touch
     * outside the sheet does not close it.
     */
    private val isDialogCancelable: Boolean by argument(ARGS_IS_CANCELABLE, false)

    /**
     * Set through value from click and cancel callbacks, which run on the main thread, as
     * LiveData.setValue requires.
     */
    val resultLiveData: MutableLiveData<TupleDialogResult> = MutableLiveData()

    private lateinit var binding: VCustomBottomSheetImageMessageDialogBinding

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?,
    ): View {
        binding = VCustomBottomSheetImageMessageDialogBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        // onStart runs every time the dialog becomes visible again, so the bars are hidden once
        // more after returning.
        if (hideSystemUi) dialog?.window?.decorView?.hideSystemBars()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Setting STATE_EXPANDED when the dialog shows makes the sheet open at full height instead
        // of its collapsed peek height.
        dialog?.setOnShowListener {
            // Open the sheet fully once the dialog is shown
            BottomSheetBehavior.from(view.parent as View).state = BottomSheetBehavior.STATE_EXPANDED
        }
        // The fragment must be shown as a dialog, because the !! assertions throw when there is no
        // dialog or window.
        val window = dialog!!.window!!
        // A transparent window background leaves only the inflated layout's own drawing visible.
        window.setBackgroundDrawable(ColorDrawable(ContextCompat.getColor(requireContext(), android.R.color.transparent)))
        with(binding) {
            messageDialogMessage.apply {
                setVisible(isVisible = message.isNotBlank())
                // The message is parsed as HTML, so markup such as bold tags is rendered and not
                // shown as literal text.
                text = Html.fromHtml(message, Html.FROM_HTML_MODE_LEGACY)
            }

            messageDialogBtnPositive.apply {
                setVisible(isVisible = positiveButton.isNotBlank())
                text = positiveButton
                setOnClickListener {
                    resultLiveData.value = TupleDialogResult(DialogInterface.BUTTON_POSITIVE, requestCode, bundle)
                    dismiss()
                }
            }

            messageDialogTitle.apply {
                setVisible(isVisible = title.isNotBlank())
                text = title
            }

            messageDialogBtnNegative.apply {
                setVisible(isVisible = negativeButton.isNotBlank())
                text = negativeButton
                setOnClickListener {
                    resultLiveData.value = TupleDialogResult(DialogInterface.BUTTON_NEGATIVE, requestCode, bundle)
                    dismiss()
                }
            }

            // Example: a landscape phone hides the image even when showErrorImage is true, while a
            // landscape tablet shows it.
            val isPortraitMode =
                    resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT
            val isTabletDevice = DeviceHelper.getDeviceType(view.context) == DeviceType.TABLET

            messageDialogImage.apply {
                setVisible(isVisible = showErrorImage && (isPortraitMode || isTabletDevice))
                setImageDrawable(ContextCompat.getDrawable(requireContext(), imageResourceId))
            }

            // Unlike the other views, visibility is set after the listener here, and this order
            // has no effect on the result.
            messageDialogBtnNeutral.apply {
                text = neutralButton
                setOnClickListener {
                    resultLiveData.value = TupleDialogResult(DialogInterface.BUTTON_NEUTRAL, requestCode, bundle)
                    dismiss()
                }
                setVisible(isVisible = neutralButton.isNotBlank())
            }
        }
        isCancelable = isDialogCancelable
        if (isDialogCancelable) {
            // A cancel is reported as BUTTON_NEGATIVE, so observers cannot tell it apart from a
            // press of the negative button.
            dialog!!.setOnCancelListener {
                resultLiveData.value = TupleDialogResult(
                        DialogInterface.BUTTON_NEGATIVE,
                        requestCode,
                        bundle
                )
                dismiss()
            }

        }
    }

    /**
     * This also maps a cancel to BUTTON_NEGATIVE with the same requestCode and bundle.
     */
    override fun onCancel(dialog: DialogInterface) {
        resultLiveData.value = TupleDialogResult(DialogInterface.BUTTON_NEGATIVE, requestCode, bundle)
        dialog.dismiss()
    }

    companion object {
        /**
         * dismissByTag looks the fragment up by this tag, so it only finds sheets that were shown
         * under TAG.
         */
        const val TAG = "BottomSheetMessageImageDialogFragment"

        private const val ARGS_SYSTEM_UI_VISIBILITY = "ARGS_SYSTEM_UI_VISIBILITY"
        private const val ARGS_REQUEST_CODE = "ARGS_REQUEST_CODE"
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
         * When no fragment carries TAG, the cast yields null and nothing happens. Any exception
         * thrown by dismiss is logged through Timber and is not rethrown.
         */
        fun dismissByTag(fragmentManager: FragmentManager) {
            (fragmentManager.findFragmentByTag(
                    TAG
            ) as BottomSheetMessageImageDialogFragment?)?.apply {
                try {
                    dismiss()
                } catch (e: Exception) {
                    Timber.e(e, TAG)
                }
            }
        }
    }
}
