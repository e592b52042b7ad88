/*
 * Shows a pull-to-refresh list of profiles whose data and selection come from SettingsViewModel.
 * onCreateView inflates the data-bound layout and attaches the injected adapter. onViewCreated
 * then watches the profile list and the selected index, submitting rows and scrolling to the
 * selection whenever either changes.
 */
package com.belroro.mvvm.settings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import com.belroro.R
import com.belroro.databinding.FmtSettingsBinding
import com.belroro.extensions.applySystemWindowInsets
import com.belroro.lists.settings.ProfileSimpleAdapter
import com.belroro.mvvm.BaseFragment
import javax.inject.Inject

class SettingsFragment : BaseFragment<SettingsViewModel>() {

    @Inject
    lateinit var profileAdapter: ProfileSimpleAdapter

    /**
     * Set in onCreateView and read by every later callback; because it is lateinit, reading it
     * before then throws.
     */
    lateinit var binding: FmtSettingsBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val binding: FmtSettingsBinding = DataBindingUtil.inflate(inflater, R.layout.fmt_settings, container, false)
        binding.lifecycleOwner = this
        binding.viewModel = viewModel
        // Stable ids let the RecyclerView keep rows matched across updates; they must be turned on
        // before the adapter is attached, as is done here.
        profileAdapter.setHasStableIds(true)
        binding.recyclerView.apply {
            itemAnimator = null
            adapter = profileAdapter
            layoutManager = LinearLayoutManager(this@SettingsFragment.context)
        }
        this@SettingsFragment.binding = binding
        // Insets are applied by hand only when the layout root does not already fit system
        // windows.
        if (!this@SettingsFragment.binding.root.fitsSystemWindows) {
            this@SettingsFragment.binding.root.applySystemWindowInsets()
        }
        binding.apply {
            swipeRefreshLayout.apply {
                setProgressBackgroundColorSchemeColor(ContextCompat.getColor(requireContext(), 2131099752))
                setColorSchemeColors(ContextCompat.getColor(requireContext(), R.color.app_purple))
            }
        }
        return this@SettingsFragment.binding.root
    }

    override fun onDestroyView() {
        // Detaches the adapter, which lives as long as the fragment, so it stops pointing at the
        // destroyed view's RecyclerView.
        binding.recyclerView.adapter = null
        binding.recyclerView.layoutManager = null
        super.onDestroyView()
    }

    override fun onStart() {
        super.onStart()
        // Asks for a forced refresh when the screen starts again while the connection-problem view
        // is still shown.
        viewModel.forceRefreshRequested.value = binding.vInternetConnectionProblem.visibility == View.VISIBLE
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        viewModel.selectedIndex.observe(viewLifecycleOwner, { index ->
            if (index >= 0 && index < profileAdapter.differ.currentList.size) {
                binding.recyclerView.scrollToPosition(index)
            }
        })
        viewModel.getProfiles().observe(viewLifecycleOwner, { list ->
            profileAdapter.submitList(list)
            // Requires selectedIndex to already hold a value; an index of -1, or one at or past
            // the list size, is skipped instead of scrolled to.
            val index = viewModel.selectedIndex.value!!
            if (index >= 0 && index < profileAdapter.differ.currentList.size) {
                binding.recyclerView.scrollToPosition(index)
            }
        })
    }

    companion object {
        val TAG = SettingsFragment::class.java.simpleName
    }
}
