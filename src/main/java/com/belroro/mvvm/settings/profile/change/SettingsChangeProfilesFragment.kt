/*
 * Shows the account's profiles in a grid whose column count depends on device type and
 * orientation. onCreateView binds the view model and sets up the grid, letting an odd last item
 * span the whole row when there are two columns. onViewCreated feeds the view model's profiles
 * LiveData to ChangeProfilesAdapter for as long as the view lives.
 */
package com.belroro.mvvm.settings.profile.change

import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.GridLayoutManager
import com.belroro.R
import com.belroro.databinding.FmtSettingsChangeProfilesBinding
import com.belroro.lists.settings.change.ChangeProfilesAdapter
import com.belroro.mvvm.BaseFragment
import com.belroro.utils.DeviceHelper
import com.belroro.utils.DeviceType
import javax.inject.Inject

class SettingsChangeProfilesFragment : BaseFragment<SettingsChangeProfilesViewModel>() {

    companion object {
        val tag = SettingsChangeProfilesFragment::class.java.simpleName
    }

    @Inject lateinit var adapter: ChangeProfilesAdapter

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = DataBindingUtil.inflate<FmtSettingsChangeProfilesBinding>(inflater, R.layout.fmt_settings_change_profiles, container, false, null)
        binding.setLifecycleOwner(viewLifecycleOwner)
        binding.changeProfilesViewModel = getViewModel()

        binding.profilesList.run {
            val isPhone = DeviceHelper.getDeviceType(context) === DeviceType.PHONE
            val isLandscape = resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE
            // Only non-phone devices in landscape get 3 columns, while phones in any orientation
            // and other devices in portrait get 2.
            val spanCount = when {
                isPhone -> 2
                isLandscape -> 3
                else -> 2
            }

            layoutManager = GridLayoutManager(context, spanCount)
            // This condition holds exactly when spanCount is 2, the only case the lookup below
            // handles.
            if (isPhone || !isLandscape) {
                // With two columns, an odd last item takes the whole row.
                (layoutManager as GridLayoutManager).spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                    override fun getSpanSize(position: Int): Int {
                        // This adapter is the RecyclerView's and is read at layout time, so it
                        // sees the adapter set below; with none set, itemCount falls back to 1.
                        // Example: with 5 items, position 4 gets span 2 and positions 0 to 3 get
                        // 1, while with 4 items every position gets 1.
                        val itemCount = adapter?.itemCount ?: 1
                        return if (itemCount % 2 != 0 && position == itemCount - 1) 2 else 1
                    }
                }
            }

            adapter = this@SettingsChangeProfilesFragment.adapter
            itemAnimator = null
        }

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The observer is tied to viewLifecycleOwner, so updates stop once the view is destroyed.
        getViewModel().profiles.observe(viewLifecycleOwner, androidx.lifecycle.Observer { adapter.submitList(it) })
    }
}
