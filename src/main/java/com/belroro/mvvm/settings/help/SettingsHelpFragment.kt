/*
 * Inflates the help layout through data binding, binds it to the view model, and on each resume
 * reports whether the internet problem view is showing.
 */
package com.belroro.mvvm.settings.help

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.belroro.R
import com.belroro.databinding.FmtSettingsHelpBinding
import com.belroro.mvvm.BaseFragment

/**
 * Fragment showing the support contacts.
 */
class SettingsHelpFragment : BaseFragment<SettingsHelpViewModel>() {

    companion object {
        val TAG = "SettingsHelpFragment"
    }

    lateinit var binding: FmtSettingsHelpBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fmt_settings_help, container, false, null)
        // Lets LiveData used in the layout update the views while this fragment's lifecycle is
        // active.
        binding.setLifecycleOwner(this)
        binding.viewModel = getViewModel()
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // A visible problem view posts true, which makes the view model reload the support
        // contacts.
        val isError = binding.internetProblemView.visibility == View.VISIBLE
        getViewModel().connectionProblem.postValue(isError)
    }
}
