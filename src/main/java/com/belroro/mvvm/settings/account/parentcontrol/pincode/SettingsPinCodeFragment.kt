/*
 * Shows a pin-code screen whose texts depend on a SettingsPinFlow read from the fragment
 * arguments. onCreateView inflates the data-bound layout and binds the view model. It then seeds
 * the view model's LiveData: the flow, an empty error, the biometric fallback flag, and a header
 * and description chosen per flow. Last, it switches the screen state to the pin pad.
 * onViewCreated then watches biometric authentication through the binding field, which
 * onCreateView must have assigned first.
 */
package com.belroro.mvvm.settings.account.parentcontrol.pincode

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.internal.StabilityInferred
import androidx.databinding.DataBindingUtil
import com.belroro.R
import com.belroro.databinding.FmtSettingsPinCodeBinding
import com.belroro.extensions.argument
import com.belroro.extensions.hide
import com.belroro.mvvm.BaseFragment

@StabilityInferred(parameters = 0)
class SettingsPinCodeFragment : BaseFragment<SettingsPinCodeFragmentViewModel>() {

    /**
     * Assigned only near the end of onCreateView, from the local binding; the observer in
     * onViewCreated dereferences it, so it must not run earlier.
     */
    lateinit var binding: FmtSettingsPinCodeBinding

    private val flow: SettingsPinFlow by argument("BUNDLE_FLOW_KEY")

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = DataBindingUtil.inflate<FmtSettingsPinCodeBinding>(
            inflater,
            R.layout.fmt_settings_pin_code,
            container,
            false
        )
        binding.lifecycleOwner = this
        binding.viewModel = viewModel

        // Reading the delegate once into a local lets the when branches smart-cast it, so the
        // Switch branch can read newState.
        val flowArgument = flow

        viewModel.apply {
            // postValue delivers on the main thread later, so these values are not yet readable
            // right after this block returns.
            pinFlow.postValue(flowArgument)
            errorText.postValue("")
            biometricFallback.postValue(true)

            when (flowArgument) {
                is SettingsPinFlow.Change -> {
                    headerText.postValue(resourceReader.getString(R.string.setting_pin_change_header))
                    descriptionText.postValue(resourceReader.getString(R.string.setting_pin_change_description))
                }
                is SettingsPinFlow.Switch -> {
                    headerText.postValue(resourceReader.getString(R.string.setting_parent_control_header))
                    // For example, a Switch with newState true picks the "on" description and
                    // false picks the "off" one.
                    descriptionText.postValue(
                        if (flowArgument.newState) resourceReader.getString(R.string.setting_pin_switch_description_on) else resourceReader.getString(
                            R.string.setting_pin_switch_description_off
                        )
                    )
                }
                is SettingsPinFlow.Check -> {
                    headerText.postValue(resourceReader.getString(R.string.setting_parent_control_header))
                    descriptionText.postValue(resourceReader.getString(2131952508))
                }
            }


            screenState.postValue(SettingsPinScreenState.SHOW_PIN_PAD)
        }

        this.binding = binding

        binding.apply {
            // Hides the congrats and recover icons and the pin pad's own title text.
            congratsBinding.iconView.apply { hide() }
            recoverBinding.iconView.apply { hide() }
            pinPadBinding.titleText.apply { hide() }
        }

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Reset the entered pin while biometric authentication is in progress
        viewModel.biometricAuthenticating.observe(viewLifecycleOwner, { isAuthenticating ->
            if (isAuthenticating) {
                binding.pinPadBinding.pinPadView.apply {
                    pin = ""
                    indicatorView?.clearDigits()
                }
            }
        })
    }


    companion object {
        private val logTag = SettingsPinCodeFragment::class.java.simpleName
    }
}
