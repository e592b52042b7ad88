/*
 * Inflates the notification settings layout with data binding and gives the binding the fragment's
 * view model from BaseFragment, so the layout's expressions read that model's state directly.
 */
package com.belroro.mvvm.settings.notifications

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.belroro.R
import com.belroro.databinding.FmtSettingsNotificationsBinding
import com.belroro.mvvm.BaseFragment

class SettingsNotificationsFragment : BaseFragment<SettingsNotificationsViewModel>() {
    companion object {
        val TAG: String = SettingsNotificationsFragment::class.java.simpleName
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding =
            DataBindingUtil.inflate<FmtSettingsNotificationsBinding>(
                inflater,
                R.layout.fmt_settings_notifications,
                container,
                false
            )
        // The lifecycle owner must be set for LiveData used in binding expressions to be observed;
        // without it, the bound views would not refresh.
        return binding
            .also { it.lifecycleOwner = this }
            .also { it.viewModel = getViewModel() }
            .root
    }
}
