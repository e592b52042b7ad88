/*
 * Shows an error screen whose icon, title, message and button depend on a PboErrorType read from
 * the fragment arguments. onCreateView inflates the binding, sends back presses to the view
 * model's router, copies the type into the view model and fills its LiveData for that type. It
 * then binds the view model and lifecycle. For most types, a message passed in the arguments
 * replaces the default text; CONTENT_NOT_FOUND always uses its own string.
 */
package com.belroro.mvvm.errors.pbo

import com.belroro.compose.errors.pbo.PboErrorType
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import com.belroro.R
import com.belroro.databinding.FmtPboErrorBinding
import com.belroro.extensions.BundleExtractorDelegate
import com.belroro.extensions.applyWindowInsets
import com.belroro.mvvm.BaseFragment

class PboErrorFragment : BaseFragment<PboErrorViewModel>() {

    companion object {
        val TAG: String = PboErrorFragment::class.java.simpleName
    }

    /**
     * A missing arguments Bundle or key defaults to MANY_DEVICES; a value that is not a
     * PboErrorType throws ClassCastException.
     */
    private val type: PboErrorType by BundleExtractorDelegate { thisRef: Fragment ->
        val key = "BUNDLE_ERROR_TYPE"
        val value = thisRef.arguments?.get(key) ?: PboErrorType.MANY_DEVICES
        value as? PboErrorType ?: throw ClassCastException("Property $key has different class type")
    }
    /**
     * A missing value becomes an empty string, which most branches below read as "use the default
     * text".
     */
    private val message: String by BundleExtractorDelegate { thisRef: Fragment ->
        val key = "BUNDLE_ERROR_MESSAGE"
        val value = thisRef.arguments?.get(key) ?: ""
        value as? String ?: throw ClassCastException("Property $key has different class type")
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {

        val binding: FmtPboErrorBinding =
            DataBindingUtil.inflate(
                inflater,
                R.layout.fmt_pbo_error,
                container,
                false,
            )

        // Back is not blocked here. The press closes the screen through the router instead of
        // popping this fragment.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    viewModel.router.close()

                }
            })

        // Every field is assigned with value before the binding is attached below, so the first
        // bind already sees the state for this type.
        viewModel.run {

            // Keeps the chosen type in the view model; its initial value there, MANY_DEVICES,
            // matches the default above.
            errorType = type

            when (type) {
                // The only case that shows the button; for example, an empty argument message
                // gives pbo_many_devices_message.
                PboErrorType.MANY_DEVICES -> {
                    errorIconResLiveData.value = R.drawable.ic_pbo_many_devices
                    isButtonVisibleLiveData.value = true
                    buttonTextLiveData.value = resReader.getString(R.string.pbo_many_devices_button)
                    titleLiveData.value = resReader.getString(R.string.pbo_pin_code_sent_title)
                    messageLiveData.value = message.ifEmpty { resReader.getString(R.string.pbo_many_devices_message) }
                }

                // Reuses the many-devices icon and title; the button text is set even though the
                // button stays hidden.
                PboErrorType.FEW_STREAMS -> {
                    errorIconResLiveData.value = R.drawable.ic_pbo_many_devices
                    isButtonVisibleLiveData.value = false
                    buttonTextLiveData.value = resReader.getString(R.string.general_back)
                    titleLiveData.value = resReader.getString(R.string.pbo_pin_code_sent_title)
                    messageLiveData.value = message.ifEmpty { resReader.getString(R.string.pbo_many_streams_message) }
                }

                // Ignores any message passed in the arguments and always shows
                // content_not_found_message.
                PboErrorType.CONTENT_NOT_FOUND -> {
                    errorIconResLiveData.value = R.drawable.ic_error_content_not_found
                    isButtonVisibleLiveData.value = false
                    buttonTextLiveData.value = resReader.getString(R.string.general_cancel)
                    titleLiveData.value = resReader.getString(R.string.content_not_found_title)
                    messageLiveData.value = resReader.getString(R.string.content_not_found_message)
                }

                PboErrorType.BIND_DEVICE_DENIED -> {
                    errorIconResLiveData.value = R.drawable.ic_error_bind_device_denied
                    isButtonVisibleLiveData.value = false
                    buttonTextLiveData.value = resReader.getString(R.string.general_back)
                    titleLiveData.value = resReader.getString(R.string.error_bind_device_denied_title)
                    // This case has no fallback, so an empty argument message leaves the message
                    // text empty.
                    messageLiveData.value = message
                }

                // Same icon and title as MANY_DEVICES, with a download-specific default message.
                PboErrorType.DOWNLOAD_DENIED -> {
                    errorIconResLiveData.value = R.drawable.ic_pbo_many_devices
                    isButtonVisibleLiveData.value = false
                    buttonTextLiveData.value = resReader.getString(R.string.general_back)
                    titleLiveData.value = resReader.getString(R.string.pbo_pin_code_sent_title)
                    messageLiveData.value = message.ifEmpty { resReader.getString(R.string.error_download_denied_message) }
                }

                // The compose screen's types, which this older screen is never opened with.
                else -> Unit
            }

        }


        binding.root.applyWindowInsets()
        binding.viewModel = viewModel
        binding.lifecycleOwner = this@PboErrorFragment

        return binding.root
    }

}
