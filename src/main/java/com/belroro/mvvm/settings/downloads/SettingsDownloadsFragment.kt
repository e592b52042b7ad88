/*
 * Inflates the download settings layout, binds it to the view model from BaseFragment, and shows
 * the header back button when the fragment arguments ask for it.
 */
package com.belroro.mvvm.settings.downloads

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import com.belroro.R
import com.belroro.databinding.FmtSettingsDownloadsBinding
import com.belroro.extensions.BundleExtractorDelegate
import com.belroro.mvvm.BaseFragment

/**
 * Fragment with download settings
 */
class SettingsDownloadsFragment : BaseFragment<SettingsDownloadsViewModel>() {

    companion object {
        val tag = SettingsDownloadsFragment::class.java.simpleName
    }

    // Read from the fragment arguments, defaults to false when absent
    private val showForceBackButton: Boolean by BundleExtractorDelegate { thisRef: Fragment ->
        val key = "BUNDLE_FORCE_SHOW_BACK_BUTTON_KEY"
        // If either the arguments bundle or the key is absent, this yields false and the back
        // button stays hidden.
        val value = thisRef.arguments?.get(key) ?: false
        // A non-Boolean value under this key throws instead of being coerced.
        if (value !is Boolean) {
            throw ClassCastException("Property $key has different class type")
        }
        value
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment manager attaches the returned root.
        val binding = DataBindingUtil.inflate<FmtSettingsDownloadsBinding>(
            inflater,
            R.layout.fmt_settings_downloads,
            container,
            false
        )

        binding.viewModel = viewModel
        // Without a lifecycle owner, LiveData expressions in the layout are not observed.
        binding.lifecycleOwner = this
        if (showForceBackButton) {
            binding.headerView.showBackButton()
        }
        return binding.root
    }
}
