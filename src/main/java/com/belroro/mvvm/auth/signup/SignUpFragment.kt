/*
 * Builds the sign-up screen. It reads the flow type from the fragment arguments into the view
 * model and prefills the form and newsletter choice for that flow. It then binds the view model to
 * the layout and sends back presses to the view model's exit.
 */
package com.belroro.mvvm.auth.signup

import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.databinding.DataBindingUtil
import com.belroro.R
import com.belroro.databinding.FmtSignupBinding
import com.belroro.extensions.hideKeyboard
import com.belroro.mvvm.BaseFragment

class SignUpFragment : BaseFragment<SignUpViewModel>() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment

        val binding = DataBindingUtil.inflate<FmtSignupBinding>(
            inflater,
            R.layout.fmt_signup, container, false
        )

        // set the flow on the Viewmodel
        getViewModel().flow =
            arguments?.getParcelable<Parcelable>("BUNDLE_FLOW_TYPE_KEY") as SignUpFlowData
        // Arguments must hold a SignUpFlowData under BUNDLE_FLOW_TYPE_KEY, because a missing value
        // is null and the cast above throws. The branch picks which strings prefill the form.
        when (getViewModel().flow) {
            is SignUpFlow.SimpleFlow -> {
                // The simple flow fills the fields from the *_signup strings and turns newsletter
                // opt-in on.
                getViewModel().name.value = getViewModel().resourceReader.getString(R.string.name_signup)
                getViewModel().surname.value = getViewModel().resourceReader.getString(R.string.last_name_signup)
                getViewModel().phone.value = getViewModel().resourceReader.getString(R.string.phone_signup)
                getViewModel().newsletterOptIn.value = true
            }

            is SignUpFlow.SubscriptionFlow -> {
                // The subscription flow uses the *_value strings instead and leaves the opt-in
                // off.
                getViewModel().name.value = getViewModel().resourceReader.getString(R.string.name_value)
                getViewModel().surname.value = getViewModel().resourceReader.getString(R.string.surname_value)
                getViewModel().phone.value = getViewModel().resourceReader.getString(R.string.phone_value)
                getViewModel().newsletterOptIn.value = false
            }
        }
        binding.viewModel = getViewModel()
        binding.lifecycleOwner = this


        binding.root.hideKeyboard()


        //handle onBackPressed() case
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    // This callback is enabled and scoped to the view lifecycle, so while the view
                    // exists a back press runs the view model's exit instead of default
                    // navigation.
                    getViewModel().exitSignUp()
                }
            })

        return binding.root
    }


    fun observeViewModel() {
    }


    override fun onDestroyView() {
        super.onDestroyView()
    }


    companion object {
        val TAG: String = SignUpFragment::class.java.simpleName
    }
}
