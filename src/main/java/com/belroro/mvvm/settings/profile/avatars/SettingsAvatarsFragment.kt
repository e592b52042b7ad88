/*
 * Shows the avatars from SettingsAvatarsViewModel in a grid through the injected AvatarsAdapter.
 * onCreateView inflates and binds the layout, then sets the grid's column count, adapter and
 * animation. onViewCreated turns the view model's avatars flow into LiveData and passes each
 * emission to the adapter while the view exists.
 */
package com.belroro.mvvm.settings.profile.avatars

import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.asLiveData
import androidx.recyclerview.widget.GridLayoutManager
import com.belroro.R
import com.belroro.databinding.FmtSettingsAvatarsBinding
import com.belroro.lists.settings.profile.AvatarsAdapter
import com.belroro.mvvm.BaseFragment
import com.belroro.utils.DeviceHelper
import com.belroro.utils.DeviceType
import javax.inject.Inject

class SettingsAvatarsFragment : BaseFragment<SettingsAvatarsViewModel>() {

    companion object {
        val tag = SettingsAvatarsFragment::class.java.simpleName
    }

    /**
     * lateinit: reading it before injection throws UninitializedPropertyAccessException.
     */
    @Inject lateinit var adapter: AvatarsAdapter

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = DataBindingUtil.inflate<FmtSettingsAvatarsBinding>(inflater, R.layout.fmt_settings_avatars, container, false, null)
        // The binding observes LiveData in the layout only for as long as the view lives.
        binding.setLifecycleOwner(viewLifecycleOwner)
        binding.avatarsViewModel = getViewModel()

        with(binding.avatarsList) {
            val isPhone = DeviceHelper.getDeviceType(context) === DeviceType.PHONE
            val isLandscape = resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE
            // Phones get 3 columns in any orientation, while other devices get 4 in landscape and
            // 2 in portrait.
            val spanCount = when {
                isPhone -> 3
                isLandscape -> 4
                else -> 2
            }

            layoutManager = GridLayoutManager(context.applicationContext, spanCount)
            // Inside with, a bare adapter means the RecyclerView's own property, so the fragment's
            // field needs the qualified this.
            adapter = this@SettingsAvatarsFragment.adapter
            // With no item animator, list updates show at once without change animations.
            itemAnimator = null
        }

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        getViewModel().avatars.asLiveData().observe(viewLifecycleOwner, androidx.lifecycle.Observer {
            adapter.submitList(it)
        })
    }
}
