/*
 * Inflates the account control screen with data binding and hands the layout the view model
 * inherited from BaseFragment, so the layout reads its state directly.
 */
package com.belroro.mvvm.settings.account.control

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.belroro.R
import com.belroro.databinding.FmtSettingsAccountControlBinding
import com.belroro.mvvm.BaseFragment

internal class SettingsAccountControlFragment : BaseFragment<SettingsAccountControlFragmentViewModel>() {
    companion object {
        val TAG: String = SettingsAccountControlFragment::class.java.simpleName
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding: FmtSettingsAccountControlBinding =
                DataBindingUtil.inflate(inflater, R.layout.fmt_settings_account_control, container, false)
        // Without a lifecycle owner, LiveData bound in the layout would not push updates to the
        // views.
        binding.setLifecycleOwner(this)
        binding.setAccountViewModel(viewModel)
        return binding.root
    }
}
