/*
 * Shows a bottom sheet whose title, HTML message, subscriptions text, button labels and flags all
 * come from fragment arguments, and reports the chosen button through resultLiveData. Each
 * argument is read through a BundleExtractorDelegate lambda that returns a default when the key or
 * the arguments are missing, and throws ClassCastException when the stored value has another type.
 * onCreateView must inflate the binding before onViewCreated fills it. Callers observe
 * resultLiveData on the instance they show and can close it later through the companion dismiss,
 * which looks it up by TAG.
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
import com.belroro.databinding.VCustomBottomSheetDeleteAccountDialogBinding
import com.belroro.extensions.BundleExtractorDelegate
import com.belroro.extensions.hideSystemBars
import com.belroro.extensions.setVisible
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import timber.log.Timber

class BottomSheetDeleteAccountDialogFragment : BottomSheetDialogFragment() {
    /**
     * Written by the button and cancel listeners; each TupleDialogResult carries requestCode, the
     * DialogInterface button constant and the request bundle.
     */
    val resultLiveData: MutableLiveData<TupleDialogResult> = MutableLiveData()
    /**
     * Assigned only in onCreateView, so any read before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: VCustomBottomSheetDeleteAccountDialogBinding

    /**
     * Falls back to 0 without arguments; a Long stored under the key is not converted and throws
     * instead.
     */
    val requestCode: Int by BundleExtractorDelegate { thisRef: Fragment ->
        val value = thisRef.arguments?.get("ARGS_REQUEST_CODE") ?: 0
        if (value !is Int) throw ClassCastException("Property ARGS_REQUEST_CODE has different class type")
        value
    }
    /**
     * The empty default bundle is created once with the delegate, so every read lacking
     * ARGS_REQUEST_BUNDLE returns that same instance.
     */
    val bundle: Bundle by bundleOf().let<Bundle, BundleExtractorDelegate<Fragment, Bundle>> { defaultBundle ->
        BundleExtractorDelegate<Fragment, Bundle> { thisRef: Fragment ->
            val value = thisRef.arguments?.get("ARGS_REQUEST_BUNDLE") ?: defaultBundle
            if (value !is Bundle) throw ClassCastException("Property ARGS_REQUEST_BUNDLE has different class type")
            value
        }
    }
    /**
     * A missing key yields a blank string, and onViewCreated then hides the message view.
     */
    private val message: String by BundleExtractorDelegate { thisRef: Fragment ->
        val value = thisRef.arguments?.get("ARGS_MESSAGE") ?: ""
        if (value !is String) throw ClassCastException("Property ARGS_MESSAGE has different class type")
        value
    }
    private val title: String by BundleExtractorDelegate { thisRef: Fragment ->
        val value = thisRef.arguments?.get("ARGS_TITLE") ?: ""
        if (value !is String) throw ClassCastException("Property ARGS_TITLE has different class type")
        value
    }
    private val subscriptions: String by BundleExtractorDelegate { thisRef: Fragment ->
        val value = thisRef.arguments?.get("ARGS_SUBSCRIPTIONS") ?: ""
        if (value !is String) throw ClassCastException("Property ARGS_SUBSCRIPTIONS has different class type")
        value
    }
    /**
     * Only sets the label; unlike the negative and neutral buttons, the positive button's
     * visibility does not depend on this text.
     */
    private val positiveButton: String by BundleExtractorDelegate { thisRef: Fragment ->
        val value = thisRef.arguments?.get("ARGS_POSITIVE_BUTTON_TEXT") ?: ""
        if (value !is String) throw ClassCastException("Property ARGS_POSITIVE_BUTTON_TEXT has different class type")
        value
    }
    private val negativeButton: String by BundleExtractorDelegate { thisRef: Fragment ->
        val value = thisRef.arguments?.get("ARGS_NEGATIVE_BUTTON_TEXT") ?: ""
        if (value !is String) throw ClassCastException("Property ARGS_NEGATIVE_BUTTON_TEXT has different class type")
        value
    }
    private val neutralButton: String by BundleExtractorDelegate { thisRef: Fragment ->
        val value = thisRef.arguments?.get("ARGS_NEUTRAL_BUTTON_TEXT") ?: ""
        if (value !is String) throw ClassCastException("Property ARGS_NEUTRAL_BUTTON_TEXT has different class type")
        value
    }
    /**
     * Defaults to false, so the system bars stay visible unless the caller sets the flag.
     */
    private val hideSystemUi: Boolean by BundleExtractorDelegate { thisRef: Fragment ->
        val value = thisRef.arguments?.get("ARGS_SYSTEM_UI_VISIBILITY") ?: false
        if (value !is Boolean) throw ClassCastException("Property ARGS_SYSTEM_UI_VISIBILITY has different class type")
        value
    }
    /**
     * Defaults to false, so back press and outside touch do nothing unless the caller sets the
     * flag.
     */
    private val isDialogCancelable: Boolean by BundleExtractorDelegate { thisRef: Fragment ->
        val value = thisRef.arguments?.get("ARGS_IS_CANCELABLE") ?: false
        if (value !is Boolean) throw ClassCastException("Property ARGS_IS_CANCELABLE has different class type")
        value
    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = VCustomBottomSheetDeleteAccountDialogBinding.inflate(inflater, container, false)
        return binding.root
    }


    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the bars are hidden again each time the dialog returns to the
        // foreground.
        if (hideSystemUi) dialog?.window?.decorView?.let { it.hideSystemBars() }
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        dialog?.setOnShowListener {
            // Opens the sheet fully expanded
            val bottomSheet = view.parent as? View ?: return@setOnShowListener
            BottomSheetBehavior.from(bottomSheet).state = BottomSheetBehavior.STATE_EXPANDED
        }
        // Makes the dialog window behind the sheet transparent.
        dialog!!.window!!.setBackgroundDrawable(ColorDrawable(ContextCompat.getColor(requireContext(), android.R.color.transparent)))
        binding.messageDialogMessage.setVisible(message.isNotBlank())
        // Parsed as HTML in legacy mode, so markup such as bold tags renders and plain text passes
        // through unchanged.
        binding.messageDialogMessage.text = Html.fromHtml(message, Html.FROM_HTML_MODE_LEGACY)
        binding.messageDialogTitle.setVisible(title.isNotBlank())
        binding.messageDialogTitle.text = title
        binding.messageDialogSubscriptions.setVisible(subscriptions.isNotBlank())
        binding.messageDialogSubscriptions.text = subscriptions

        binding.messageDialogBtnPositive.text = positiveButton
        binding.messageDialogBtnPositive.setOnClickListener {
            // The value is set before dismiss, so active observers receive the result before the
            // dialog closes.
            resultLiveData.value = TupleDialogResult(requestCode, DialogInterface.BUTTON_POSITIVE, bundle)
            dismiss()
        }

        binding.messageDialogBtnNegative.text = negativeButton
        binding.messageDialogBtnNegative.setOnClickListener {
            resultLiveData.value = TupleDialogResult(requestCode, DialogInterface.BUTTON_NEGATIVE, bundle)
            dismiss()
        }
        // The negative button is hidden when its label is blank; the neutral button below follows
        // the same rule.
        binding.messageDialogBtnNegative.setVisible(negativeButton.isNotBlank())

        binding.messageDialogBtnNeutral.text = neutralButton
        binding.messageDialogBtnNeutral.setOnClickListener {
            resultLiveData.value = TupleDialogResult(requestCode, DialogInterface.BUTTON_NEUTRAL, bundle)
            dismiss()
        }
        binding.messageDialogBtnNeutral.setVisible(neutralButton.isNotBlank())

        isCancelable = isDialogCancelable

        // The cancel listener is added only when cancelling is allowed; a cancel reports
        // BUTTON_NEGATIVE like the negative button and needs no dismiss call, because cancelling
        // already closes the dialog.
        if (isDialogCancelable) {
            dialog!!.setOnCancelListener {
                resultLiveData.value = TupleDialogResult(requestCode, DialogInterface.BUTTON_NEGATIVE, bundle)
            }
        }
    }


    companion object {
        const val TAG = "BottomSheetDeleteAccountDialogFragment"


        fun dismiss(fragmentManager: FragmentManager) {
            // The nullable cast gives null when no fragment has TAG, so nothing happens; a
            // fragment of another type under that tag throws here, outside the try.
            val dialogFragment = fragmentManager.findFragmentByTag(TAG) as BottomSheetDeleteAccountDialogFragment?
            dialogFragment?.let {
                try {
                    it.dismiss()
                } catch (e: Exception) {
                    // Any exception from dismiss is logged with TAG as the message instead of
                    // propagating to the caller.
                    Timber.e(e, TAG)
                }
            }
        }
    }
}
