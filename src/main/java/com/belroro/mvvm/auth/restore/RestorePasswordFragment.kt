/*
 * Shows the restore-password screen bound to its view model and reads a login and an auth type
 * from the fragment arguments. When the login is non-empty, the view is created with the form
 * already filled: phone logins are reduced to "+digits", the matching restore flag is set and the
 * restore request starts at once. The OTP view reports its input to the view model. Window-inset
 * listeners hide the heading and move the OTP view while the keyboard is shown. A back press
 * closes the screen through the view model's router.
 */
package com.belroro.mvvm.auth.restore

import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.compose.runtime.internal.StabilityInferred
import androidx.core.view.WindowInsetsCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import com.belroro.R
import com.belroro.databinding.FmtRestorePasswordBinding
import com.belroro.extensions.BundleExtractorDelegate
import com.belroro.extensions.ViewInsetsListener
import com.belroro.extensions.doOnApplyWindowInsets
import com.belroro.extensions.setMargins
import com.belroro.extensions.setVisible
import com.belroro.mvvm.BaseFragment
import com.belroro.compose.auth.united.CurrentAuthType
import com.belroro.utils.DeviceHelper
import com.belroro.utils.DeviceType

/**
 * Fragment for restoring a password by e-mail or phone
 */
@StabilityInferred(parameters = 0)
class RestorePasswordFragment : BaseFragment<RestorePasswordViewModel>() {

    companion object {

        val TAG: String = RestorePasswordFragment::class.java.simpleName
    }

    /**
     * An argument of another type throws ClassCastException; a missing argument also fails, at the
     * final cast to non-null String.
     */
    private val login: String by BundleExtractorDelegate { thisRef: Fragment ->
        val key = "BUNDLE_CURRENT_LOGIN"
        val result = thisRef.arguments?.get(key)
        if (result != null && result !is String) {
            throw ClassCastException("Property $key has different class type")
        }
        result as String
    }

    /**
     * Follows the same type check as login, so callers must always pass a CurrentAuthType under
     * this key.
     */
    private val currentAuth: CurrentAuthType by BundleExtractorDelegate { thisRef: Fragment ->
        val key = "BUNDLE_CURRENT_AUTH_TYPE"
        val result = thisRef.arguments?.get(key)
        if (result != null && result !is CurrentAuthType) {
            throw ClassCastException("Property $key has different class type")
        }
        result as CurrentAuthType
    }

    /**
     * Pixel top margins for the OTP view, read lazily because resources need an attached context;
     * the OTP inset listener switches between the two values.
     */
    private val defaultOtpMarginTop: Int by lazy {
        requireContext().resources.getDimension(R.dimen.otp_margin_top).toInt()
    }
    private val insetOtpMarginTop: Int by lazy {
        requireContext().resources.getDimension(R.dimen.otp_margin_top_inset).toInt()
    }

    lateinit var binding: FmtRestorePasswordBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fmt_restore_password, container, false)
        binding.viewModel = viewModel
        binding.setLifecycleOwner(this)

        // Registered with viewLifecycleOwner, so the callback is removed when the view is
        // destroyed and never outlives this fragment's view.
        val onBackPressButtonCallback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                viewModel.router.close()
            }
        }
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            onBackPressButtonCallback
        )

        val currentAuthType = currentAuth
        var login = login
        // A passed login fills the form and starts the restore right away
        if (login.isNotEmpty()) {
            viewModel.emailOrPhone.value = login
            viewModel.currentAuthType.value = currentAuthType
            // emailOrPhone keeps the raw text, while login gets the normalized form, e.g. "+7
            // (900) 123-45-67" becomes "+79001234567".
            if (currentAuthType == CurrentAuthType.PHONE) login =
                "+${login.filter { it.isDigit() }}"
            viewModel.login.value = login
            // Any auth type other than EMAIL is treated as a phone restore.
            if (currentAuthType == CurrentAuthType.EMAIL)
                viewModel.isEmailRestoreSent.value = true
            else viewModel.isPhoneRestoreSent.value = true
            // Runs only after the login, the auth type and the sent flag are set above.
            viewModel.onRestoreClick()
        }

        binding.phoneSuccessBinding.otpView.setOtpListener(viewModel)

        val phoneSuccessBinding = binding.phoneSuccessBinding
        // Each listener returns the insets unchanged rather than consuming them, so the other view
        // still receives them.
        phoneSuccessBinding.headingText.doOnApplyWindowInsets { view, insets, _ ->
            view.setVisible(!insets.isVisible(WindowInsetsCompat.Type.ime()))
            insets
        }
        phoneSuccessBinding.otpView.doOnApplyWindowInsets { view, insets, _ ->
            view.setMargins(
                t = if (insets.isVisible(WindowInsetsCompat.Type.ime())) insetOtpMarginTop else defaultOtpMarginTop
            )
            insets
        }
        // Focus goes to the OTP input even when no login was passed and no restore was started.
        phoneSuccessBinding.otpView.inputView.requestFocus()

        return binding.root
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        with(binding.root) {
            // The custom inset listener is attached only on tablets in portrait; every other
            // device and orientation keeps the default inset handling.
            val isPortrait = resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT
            if (DeviceHelper.getDeviceType(context) == DeviceType.TABLET && isPortrait)
                setOnApplyWindowInsetsListener(ViewInsetsListener(this))
        }
    }
}
