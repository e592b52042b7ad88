/*
 * Shows the help-support screen and configures it from the arguments that newInstance packs.
 * Delegates read the back-button flag, the subject and the flow from those arguments. onCreateView
 * then does several things in order: it inflates the data binding, gives it the view model and
 * shows or hides the header back button. It also preselects a topic, installs a back-press handler
 * and hands the flow to the view model. Images the user picks through imagePickerLauncher are
 * forwarded to the view model.
 */
package com.belroro.mvvm.settings.help.support

import com.belroro.compose.settings.help.support.OpenSupportSubject
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import com.belroro.R
import com.belroro.databinding.FmtSettingsHelpSupportBinding
import com.belroro.extensions.BundleExtractorDelegate
import com.belroro.mvvm.BaseFragment
import com.esafirm.imagepicker.features.ImagePickerLauncher
import com.esafirm.imagepicker.features.registerImagePicker

class SettingsHelpSupportFragment : BaseFragment<SettingsHelpSupportViewModel>() {
    companion object {
        /**
         * Puts all three values into the arguments bundle under private keys, so the property
         * delegates below are the only readers. The enum and the parcelable flow objects can both
         * be stored in a Bundle.
         */
        fun newInstance(openSupportSubject: OpenSupportSubject, supportFlow: SupportFlowData, showForceBackButton: Boolean): SettingsHelpSupportFragment {
            return SettingsHelpSupportFragment().apply {
                arguments = bundleOf(
                    BUNDLE_HELP_SCREEN_FORCE_BACK_BUTTON_KEY to showForceBackButton,
                    BUNDLE_OPEN_SUPPORT_SUBJECT to openSupportSubject,
                    BUNDLE_OPEN_SUPPORT_FLOW to supportFlow
                )
            }
        }
        val TAG: String = SettingsHelpSupportFragment::class.java.simpleName

        private const val BUNDLE_HELP_SCREEN_FORCE_BACK_BUTTON_KEY = "BUNDLE_HELP_SCREEN_FORCE_BACK_BUTTON_KEY"
        private const val BUNDLE_OPEN_SUPPORT_SUBJECT = "BUNDLE_OPEN_SUPPORT_SUBJECT"
        private const val BUNDLE_OPEN_SUPPORT_FLOW = "BUNDLE_OPEN_SUPPORT_FLOW"
    }

    /**
     * Missing arguments or a missing key give false. A stored value of any other type throws
     * ClassCastException instead of being coerced.
     */
    private val showForceBackButton: Boolean by BundleExtractorDelegate { thisRef: Fragment ->
        val value = thisRef.arguments?.get(BUNDLE_HELP_SCREEN_FORCE_BACK_BUTTON_KEY) ?: false
        if (value !is Boolean) {
            throw ClassCastException("Property $BUNDLE_HELP_SCREEN_FORCE_BACK_BUTTON_KEY has different class type")
        }
        value
    }

    /**
     * An absent subject falls back to NONE, which leaves the topic unselected in onCreateView.
     */
    private val openSupportSubject: OpenSupportSubject by BundleExtractorDelegate { thisRef: Fragment ->
        val value = thisRef.arguments?.get(BUNDLE_OPEN_SUPPORT_SUBJECT) ?: OpenSupportSubject.NONE
        if (value !is OpenSupportSubject) {
            throw ClassCastException("Property $BUNDLE_OPEN_SUPPORT_SUBJECT has different class type")
        }
        value
    }

    /**
     * Unlike the other two properties, this one has no default. A missing flow reaches the
     * non-null cast and throws, so every caller must go through newInstance.
     */
    private val supportFlow: SupportFlowData by BundleExtractorDelegate { thisRef: Fragment ->
        val value = thisRef.arguments?.get(BUNDLE_OPEN_SUPPORT_FLOW)
        if (value != null && value !is SupportFlowData) {
            throw ClassCastException("Property $BUNDLE_OPEN_SUPPORT_FLOW has different class type")
        }
        value as SupportFlowData
    }

    lateinit var binding: FmtSettingsHelpSupportBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate<FmtSettingsHelpSupportBinding>(inflater, R.layout.fmt_settings_help_support, container, false).apply {
            lifecycleOwner = this@SettingsHelpSupportFragment
            viewModel = this@SettingsHelpSupportFragment.viewModel

            if (showForceBackButton) {
                headerView.showBackButton()
            } else {
                headerView.hideBackButton()
            }

            // NONE is skipped so that selectedTopic keeps its existing value. For example, PAYMENT
            // sets it to R.id.topic_payment.
            if (openSupportSubject != OpenSupportSubject.NONE) {
                this@SettingsHelpSupportFragment.viewModel.selectedTopic.value = openSupportSubject.resId
            }

        }

        // The handler is bound to viewLifecycleOwner, so it is removed when the view is destroyed.
        // Because it is created enabled, it consumes every back press. Without the forced back
        // button, presses are swallowed and the router is not closed.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                if (showForceBackButton) {
                    viewModel.router.close()
                }
            }
        })

        // The flow must be set on the view model here because the view model has no other source
        // for it.
        viewModel.flow = supportFlow

        binding.titleView.setOnClickListener(SubjectButtonClickListener(0, this))

        return binding.root
    }

    /**
     * The launcher is created as a property initializer, during construction, before any view
     * exists. Only the first picked image is forwarded, and an empty result does nothing.
     */
    val imagePickerLauncher: ImagePickerLauncher = registerImagePicker {
        it.firstOrNull()?.let {
            viewModel.selectImage(it)
        }
    }
}
