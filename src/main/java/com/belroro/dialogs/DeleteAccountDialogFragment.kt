/*
 * Shows a dialog with a title, an HTML message, a subscriptions text and up to three buttons, all
 * read from the fragment arguments, and reports the user's choice. Each argument is read through a
 * BundleExtractorDelegate lambda. The lambda falls back to a default when the key or the arguments
 * are missing, and throws ClassCastException when the stored value has the wrong type.
 * onCreateView inflates the binding, onViewCreated fills or hides each view, and onStart sizes the
 * window. A button click or a cancel builds a TupleDialogResult, sets it on resultLiveData and
 * then dismisses the dialog.
 */
package com.belroro.dialogs

import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.MutableLiveData
import com.belroro.databinding.VCustomMessageDeleteAccountDialogBinding
import com.belroro.extensions.BundleExtractorDelegate
import com.belroro.extensions.hideSystemBars
import com.belroro.extensions.setVisible
import timber.log.Timber

class DeleteAccountDialogFragment : DialogFragment() {

    companion object {
        const val TAG = "DeleteAccountDialogFragment"

        /**
         * Finds the dialog only when it was added under TAG and does nothing when none is found.
         * Any exception thrown by dismiss is logged with the tag and not rethrown.
         */
        fun dismissDialog(fragmentManager: FragmentManager) {
            // The cast is to a nullable type, so a missing fragment gives null, but a fragment of
            // another class stored under TAG makes this line throw.
            val fragment = fragmentManager.findFragmentByTag(TAG) as DeleteAccountDialogFragment?
            fragment?.let {
                try {
                    it.dismiss()
                } catch (e: Exception) {
                    Timber.e(e, TAG)
                }
            }
        }
    }

    /**
     * Missing arguments or a missing key give request code 0. A value of another type, such as a
     * Long, throws ClassCastException instead of being converted.
     */
    private val requestCode by BundleExtractorDelegate { thisRef: Fragment ->
        val value = thisRef.arguments?.get("ARGS_REQUEST_CODE") ?: 0
        if (value !is Int) throw ClassCastException("Property ARGS_REQUEST_CODE has different class type")
        value
    }
    // The default bundle is created once and shared by every read of the argument
    private val bundle by bundleOf().let<Bundle, BundleExtractorDelegate<Fragment, Bundle>> { defaultBundle ->
        BundleExtractorDelegate<Fragment, Bundle> { thisRef: Fragment ->
            val value = thisRef.arguments?.get("ARGS_REQUEST_BUNDLE") ?: defaultBundle
            // A value of another type stored under this key, such as a String, throws here rather
            // than falling back to the shared default.
            if (value !is Bundle) throw ClassCastException("Property ARGS_REQUEST_BUNDLE has different class type")
            value
        }
    }
    /**
     * The empty-string default here and on the other text arguments makes the matching view hidden
     * by the isNotBlank checks in onViewCreated.
     */
    private val title by BundleExtractorDelegate { thisRef: Fragment ->
        val value = thisRef.arguments?.get("ARGS_TITLE") ?: ""
        if (value !is String) throw ClassCastException("Property ARGS_TITLE has different class type")
        value
    }
    private val message by BundleExtractorDelegate { thisRef: Fragment ->
        val value = thisRef.arguments?.get("ARGS_MESSAGE") ?: ""
        if (value !is String) throw ClassCastException("Property ARGS_MESSAGE has different class type")
        value
    }
    private val positiveButton by BundleExtractorDelegate { thisRef: Fragment ->
        val value = thisRef.arguments?.get("ARGS_POSITIVE_BUTTON_TEXT") ?: ""
        if (value !is String) throw ClassCastException("Property ARGS_POSITIVE_BUTTON_TEXT has different class type")
        value
    }
    private val negativeButton by BundleExtractorDelegate { thisRef: Fragment ->
        val value = thisRef.arguments?.get("ARGS_NEGATIVE_BUTTON_TEXT") ?: ""
        if (value !is String) throw ClassCastException("Property ARGS_NEGATIVE_BUTTON_TEXT has different class type")
        value
    }
    private val neutralButton by BundleExtractorDelegate { thisRef: Fragment ->
        val value = thisRef.arguments?.get("ARGS_NEUTRAL_BUTTON_TEXT") ?: ""
        if (value !is String) throw ClassCastException("Property ARGS_NEUTRAL_BUTTON_TEXT has different class type")
        value
    }
    private val hideSystemUi by BundleExtractorDelegate { thisRef: Fragment ->
        val value = thisRef.arguments?.get("ARGS_SYSTEM_UI_VISIBILITY") ?: false
        if (value !is Boolean) throw ClassCastException("Property ARGS_SYSTEM_UI_VISIBILITY has different class type")
        value
    }
    /**
     * Defaults to false, so the dialog cannot be cancelled and never reports a cancel unless the
     * caller passes true.
     */
    private val isDialogCancelable by BundleExtractorDelegate { thisRef: Fragment ->
        val value = thisRef.arguments?.get("ARGS_IS_CANCELABLE") ?: false
        if (value !is Boolean) throw ClassCastException("Property ARGS_IS_CANCELABLE has different class type")
        value
    }
    private val subscriptions by BundleExtractorDelegate { thisRef: Fragment ->
        val value = thisRef.arguments?.get("ARGS_SUBSCRIPTIONS") ?: ""
        if (value !is String) throw ClassCastException("Property ARGS_SUBSCRIPTIONS has different class type")
        value
    }
    /**
     * LiveData to track the user's dialog choice.
     *
     * @see [handleOnClick] to see the result livedata is set while the user's action
     */
    val resultLiveData = MutableLiveData<TupleDialogResult>()

    /**
     * Set in onCreateView. Any use before that throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: VCustomMessageDeleteAccountDialogBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment manager attaches the returned root view
        // itself.
        binding = VCustomMessageDeleteAccountDialogBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onStart() {
        super.onStart()

        // Runs on every start, so the bars are hidden again after the dialog returns from the
        // background.
        if (hideSystemUi) dialog?.window?.decorView?.hideSystemBars()

        dialog?.window?.let { window ->
            binding.cvContainer.measure(
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
            )
            // The width comes from the container's unconstrained measure. For example, a card that
            // wants 300 px makes the window 300 px wide, while the height still wraps its content.
            window.setLayout(binding.cvContainer.measuredWidth, ViewGroup.LayoutParams.WRAP_CONTENT)

        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The window background is made transparent so only the container's own shape shows. The
        // !! throws if the fragment is not shown as a dialog, because dialog is then null.
        dialog!!.window!!.setBackgroundDrawable(ColorDrawable(ContextCompat.getColor(requireContext(), android.R.color.transparent)))

        // Parse arguments into view
        binding.messageDialogMessage.setVisible(message.isNotBlank())
        // Visibility is decided on the raw string, so a message such as "<b></b>" is shown even
        // though it renders as empty text.
        binding.messageDialogMessage.text = Html.fromHtml(message, Html.FROM_HTML_MODE_LEGACY)

        binding.messageDialogBtnPositive.setVisible(positiveButton.isNotBlank())
        binding.messageDialogBtnPositive.text = positiveButton
        // All three buttons share handleOnClick(View), which tells them apart by identity.
        binding.messageDialogBtnPositive.setOnClickListener { handleOnClick(it) }

        binding.messageDialogSubscriptions.setVisible(subscriptions.isNotBlank())
        binding.messageDialogSubscriptions.text = subscriptions

        binding.messageDialogTitle.setVisible(title.isNotBlank())
        binding.messageDialogTitle.text = title

        binding.messageDialogBtnNegative.setVisible(negativeButton.isNotBlank())
        binding.messageDialogBtnNegative.text = negativeButton
        binding.messageDialogBtnNegative.setOnClickListener { handleOnClick(it) }

        binding.messageDialogBtnNeutral.setVisible(neutralButton.isNotBlank())
        binding.messageDialogBtnNeutral.text = neutralButton
        binding.messageDialogBtnNeutral.setOnClickListener { handleOnClick(it) }

        // Dialog closeable
        isCancelable = isDialogCancelable
        // The cancel listener is set only when the dialog is cancelable. Back or an outside touch
        // then posts ACTION_DIALOG_CANCEL.
        if (isDialogCancelable) dialog!!.setOnCancelListener {
            handleOnClick(TupleDialogResult.ACTION_DIALOG_CANCEL)
        }
    }

    /**
     * Maps a clicked view to its action constant. A view that is none of the three buttons returns
     * without posting a result or dismissing.
     */
    private fun handleOnClick(view: View) {
        val action = when (view) {
            binding.messageDialogBtnPositive -> TupleDialogResult.ACTION_POSITIVE_BUTTON
            binding.messageDialogBtnNegative -> TupleDialogResult.ACTION_NEGATIVE_BUTTON
            binding.messageDialogBtnNeutral -> TupleDialogResult.ACTION_NEUTRAL_BUTTON
            else -> null
        } ?: return

        handleOnClick(action)
    }

    /**
     * Fragment result handler.
     *
     * @param action when user clicked the dialog button
     */
    private fun handleOnClick(@TupleDialogResult.Action action: Int) {

        // The result carries the request code and the request bundle so the observer can match it
        // to the call that opened the dialog.
        val result = TupleDialogResult(
            action,
            requestCode,
            bundle
        )

        // The value is set before dismiss, so observers get the result while the fragment still
        // exists. setValue must run on the main thread.
        resultLiveData.value = result
        dismiss()
    }
}
