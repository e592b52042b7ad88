/*
 * Inflates the parent control screen with data binding and hands the layout the view model
 * inherited from BaseFragment, so the bound switches follow its state.
 */
package com.belroro.mvvm.settings.account.parentcontrol

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.belroro.R
import com.belroro.databinding.FmtSettingsParentControlBinding
import com.belroro.mvvm.BaseFragment

internal class SettingsParentControlFragment : BaseFragment<SettingsParentControlFragmentViewModel>() {
    companion object {
        val TAG: String = SettingsParentControlFragment::class.java.simpleName
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding: FmtSettingsParentControlBinding =
                DataBindingUtil.inflate(inflater, R.layout.fmt_settings_parent_control, container, false)
        binding.setLifecycleOwner(this)
        // The layout variable here is named viewModel, not accountViewModel as in the account
        // control layout.
        binding.setViewModel(viewModel)
        return binding.root
    }
}
