/*
 * Shows the account's profiles in a list that the injected adapter fills from the view model's
 * profiles LiveData. onCreateView inflates the data-bound layout and picks a two-column grid in
 * portrait or a horizontal row in landscape. onViewCreated then pushes each new list into the
 * adapter, and onDestroyView detaches the adapter and layout manager before the view goes away.
 */
package com.belroro.mvvm.settings.profile

import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.belroro.R
import com.belroro.databinding.FmtSettingsProfilesBinding
import com.belroro.lists.settings.ListPaddingDecoration
import com.belroro.lists.settings.ProfileSimpleAdapter
import com.belroro.mvvm.BaseFragment
import javax.inject.Inject

class SettingsProfilesFragment : BaseFragment<SettingsProfilesViewModel>() {

    @Inject
    lateinit var profileAdapter: ProfileSimpleAdapter
    lateinit var binding: FmtSettingsProfilesBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val isPortrait = resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT
        binding = DataBindingUtil.inflate<FmtSettingsProfilesBinding>(inflater, R.layout.fmt_settings_profiles, container, false).apply {
            lifecycleOwner = this@SettingsProfilesFragment
            viewModel = this@SettingsProfilesFragment.viewModel
            // Stable ids are set before the adapter is attached, because RecyclerView rejects this
            // change once the adapter has observers.
            profileAdapter.setHasStableIds(true)
            profilesList.apply {
                itemAnimator = null
                adapter = profileAdapter
                if (isPortrait) {
                    layoutManager = GridLayoutManager(context, 2)
                    // In portrait the grid wraps its rows rather than keeping the layout's height.
                    layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
                    addItemDecoration(ListPaddingDecoration(context))
                } else {
                    layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
                }
            }
        }

        return binding.root
    }

    override fun onDestroyView() {
        // The injected adapter is a fragment field that outlives each view, so the list's
        // references to it are cleared here.
        binding.profilesList.adapter = null
        binding.profilesList.layoutManager = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Tying the observer to viewLifecycleOwner ends it with the view, so a recreated view
        // doesn't add a second observer.
        viewModel.profiles.observe(viewLifecycleOwner) { profileAdapter.submitList(it) }
    }

    companion object {
        const val TAG = "SettingsProfilesFragment"
    }
}
