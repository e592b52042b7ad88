/*
 * Shows a form for creating a new profile or editing an existing one, with a view model holding
 * the state. The profile passed in the arguments decides the mode and seeds the name, avatar and
 * id once. The inflated layout is bound straight to the view model. Typing in the name field sets
 * the view model's dirty flag, and that flag gates the submit button.
 */
package com.belroro.mvvm.settings.profile.create

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import com.belroro.R
import com.belroro.databinding.FmtSettingsProfileDataBinding
import com.belroro.extensions.BundleExtractorDelegate
import com.belroro.mvvm.BaseFragment
import com.belroro.repositories.models.Profile

class SettingsProfileDataFragment : BaseFragment<SettingsProfileDataViewModel>() {

    companion object {
        @JvmField
        val TAG: String = SettingsProfileDataFragment::class.java.simpleName
    }

    lateinit var binding: FmtSettingsProfileDataBinding

    // Reads the profile passed in the fragment arguments; null when creating a new profile
    private val profile: Profile? by BundleExtractorDelegate { thisRef: Fragment ->
        val key = "BUNDLE_PROFILE_MODEL_KEY"
        // A missing key gives null, which means create mode. A value of any other type throws
        // instead of being read as no profile.
        val value = thisRef.arguments?.get(key)
        if (value != null && value !is Profile) {
            throw ClassCastException("Property $key has different class type")
        }
        value as Profile?
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        // This is set each time the view is created, so it always follows the arguments rather
        // than the view model's earlier state.
        viewModel.isEditing.value = profile != null

        // The fields are copied only when the view model holds a different id. When the view is
        // recreated for a profile it already holds, the name or avatar the user edited is kept.
        profile?.takeIf { viewModel.profileId != it.id }?.let {
            viewModel.profileId = it.id
            viewModel.name.value = it.name
            viewModel.avatarUrl.value = it.avatarUrl
        }


        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fmt_settings_profile_data,
            container,
            false
        )
        // Bound LiveData updates follow the view's lifecycle, so they stop when the view is
        // destroyed even if the fragment remains.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewModel = viewModel

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.nameInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                // Any edit sets this flag, even one that restores the original text, and it is
                // never cleared here.
                viewModel.isDirty.value = true
            }
        })
    }
}
