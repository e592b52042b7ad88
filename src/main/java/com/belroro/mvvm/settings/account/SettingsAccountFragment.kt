/*
 * Inflates the account settings layout with data binding and hands it the fragment's view model.
 * Setting the fragment as lifecycle owner lets LiveData fields in the layout update the views
 * automatically.
 */
package com.belroro.mvvm.settings.account

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.belroro.R
import com.belroro.databinding.FmtSettingsAccountBinding
import com.belroro.mvvm.BaseFragment

class SettingsAccountFragment : BaseFragment<SettingsAccountViewModel>() {

    companion object {
        val TAG: String = SettingsAccountFragment::class.java.simpleName
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return DataBindingUtil.inflate<FmtSettingsAccountBinding>(inflater, R.layout.fmt_settings_account, container, false, null).run {
            // Without a lifecycle owner, LiveData bound in the layout would never push changes to
            // the views.
            setLifecycleOwner(this@SettingsAccountFragment)
            viewModel = this@SettingsAccountFragment.viewModel
            return@run root
        }
    }
}
