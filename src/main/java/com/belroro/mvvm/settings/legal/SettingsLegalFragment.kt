/*
 * Shows one legal document in a fragment whose view model loads the text. The fragment reads the
 * document type and a back-button flag from its arguments, which newInstance writes. It pushes the
 * type and title into the view model and starts a refresh before it inflates the binding. It then
 * sends system back presses to the view model's router, and on each resume reports whether the
 * offline view is visible.
 */
package com.belroro.mvvm.settings.legal

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import com.belroro.R
import com.belroro.databinding.FmtSettingsLegalBinding
import com.belroro.extensions.BundleExtractorDelegate
import com.belroro.mvvm.BaseFragment
import timber.log.Timber

class SettingsLegalFragment : BaseFragment<SettingsLegalViewModel>() {

    /**
     * The document type is stored as the enum's name string. It defaults to TERMS_OF_USE when
     * there are no arguments or no key, and a non-String value throws.
     */
    private val strLegalType: String by BundleExtractorDelegate {
        val key = "BUNDLE_LEGAL_TYPE_KEY"
        val value = it.arguments?.get(key) ?: LegalType.TERMS_OF_USE.name
        if (value !is String) throw ClassCastException("Property $key has different class type")
        value
    }
    /**
     * Missing arguments or a missing key mean no forced back button. A non-Boolean value throws.
     */
    private val showForceBackButton: Boolean by BundleExtractorDelegate {
        val key = "BUNDLE_FORCE_BACK_BUTTON_KEY"
        val value = it.arguments?.get(key) ?: false
        if (value !is Boolean) throw ClassCastException("Property $key has different class type")
        value
    }

    lateinit var binding: FmtSettingsLegalBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        try {
            with(viewModel) {
                // valueOf throws on an unknown name. The catch below then logs it and skips the
                // title and refresh, leaving the view model's defaults in place.
                legalType = LegalType.valueOf(strLegalType)
                // Any type other than TERMS_OF_USE gets the privacy policy title.
                val title = when (legalType) {
                    LegalType.TERMS_OF_USE -> resReader.getString(R.string.legal_terms_of_use)
                    else -> resReader.getString(R.string.legal_privacy_policy)
                }
                this.title.value = title
                refresh()
            }
        } catch (e: Throwable) {
            Timber.e(e)
        }
        binding = DataBindingUtil.inflate(inflater, R.layout.fmt_settings_legal, container, false)
        binding.also {
            it.lifecycleOwner = this
            it.viewModel = viewModel
            if (showForceBackButton) it.headerView.showBackButton()
            val swipeColors = intArrayOf(ContextCompat.getColor(requireContext(), R.color.swipe_refresh_progress_color))
            val progressColor = ContextCompat.getColor(requireContext(), R.color.main_background_color)
            it.swipeRefresh.apply {
                setProgressBackgroundColorSchemeColor(progressColor)
                setColorSchemeColors(*swipeColors)
            }
        }

        // The callback is tied to the view lifecycle, so it goes away with the view. Back then
        // closes through the router.
        requireActivity().onBackPressedDispatcher.addCallback(
                viewLifecycleOwner,
                object : OnBackPressedCallback(true) {
                    override fun handleOnBackPressed() {
                        viewModel.router.close()
                    }
                })

        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // If the offline view is showing, posting true makes the view model's observer start a
        // refresh.
        viewModel.connectionProblem.postValue(binding.internetProblemView.visibility == View.VISIBLE)
    }

    companion object {
        val TAG: String = SettingsLegalFragment::class.java.simpleName

        fun newInstance(legalType: LegalType, showForceBackButton: Boolean): SettingsLegalFragment =
                SettingsLegalFragment().apply {
                    // The type is stored as its name, matching what the strLegalType lambda
                    // expects.
                    arguments = bundleOf(
                            "BUNDLE_LEGAL_TYPE_KEY" to legalType.name,
                            "BUNDLE_FORCE_BACK_BUTTON_KEY" to showForceBackButton)
                }
    }
}
