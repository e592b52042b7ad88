/*
 * Shows a message screen that the user cannot leave by going back. The text comes from the
 * fragment arguments, or from a general system error string when it is missing or empty. It
 * reaches the layout through the view model's LiveData. onCreateView inflates the data-binding
 * layout, installs a back handler that does nothing, posts the message, then binds the view model
 * and lifecycle and applies window insets.
 */
package com.belroro.mvvm.errors.force_update

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import com.belroro.R
import com.belroro.databinding.FmtForceUpdateBinding
import com.belroro.extensions.BundleExtractorDelegate
import com.belroro.extensions.applyWindowInsets
import com.belroro.mvvm.BaseFragment

class ForceUpdateFragment : BaseFragment<ForceUpdateViewModel>() {

    companion object {
        val TAG: String = ForceUpdateFragment::class.java.simpleName
    }

    /**
     * A missing arguments Bundle, key or value becomes an empty string; a value of another type
     * throws ClassCastException.
     */
    private val message: String by BundleExtractorDelegate { thisRef: Fragment ->
        val key = "BUNDLE_MESSAGE_INFO"
        val value = thisRef.arguments?.get(key) ?: ""
        value as? String ?: throw ClassCastException("Property $key has different class type")
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {

        val binding: FmtForceUpdateBinding =
            DataBindingUtil.inflate(
                inflater,
                R.layout.fmt_force_update, container, false
            )


        // Back navigation is blocked on this screen
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner,
            object : OnBackPressedCallback(true) {
                // The callback is created enabled, so this empty body consumes every back press
                // while the view lifecycle lasts.
                override fun handleOnBackPressed() {}
            })

        viewModel.run {

            // Uses the formatting overload with no format arguments
            messageLiveData.postValue(message.ifEmpty { resReader.getString(R.string.general_system_error, *emptyArray<Any>()) })

        }


        binding.lifecycleOwner = this@ForceUpdateFragment
        binding.viewModel = viewModel
        binding.root.applyWindowInsets()

        return binding.root
    }
}
