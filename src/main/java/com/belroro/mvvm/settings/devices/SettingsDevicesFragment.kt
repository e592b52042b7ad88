/*
 * Fragment that inflates the data-bound devices settings screen, hands it the view model, and
 * fills its list through an injected adapter. The list is a single column on phones or in
 * portrait, and a two-column grid otherwise. Each list emitted by the view model's devices
 * LiveData is passed to the adapter. An optional argument shows the header's back button and sets
 * the view model's forceBackEnabled flag. On every resume, the internet-problem banner's
 * visibility is copied into forceRefresh. That step relies on onCreateView having already stored
 * the binding.
 */
package com.belroro.mvvm.settings.devices

import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.belroro.R
import com.belroro.databinding.FmtSettingsDevicesBinding
import com.belroro.extensions.BundleExtractorDelegate
import com.belroro.lists.settings.devices.DevicesAdapter
import com.belroro.mvvm.BaseFragment
import com.belroro.utils.DeviceHelper
import com.belroro.utils.DeviceType
import javax.inject.Inject

class SettingsDevicesFragment : BaseFragment<SettingsDevicesViewModel>() {

    /**
     * Built by SettingsDevicesFragmentModule around a SettingsDevicesViewModel taken from a
     * ViewModelProvider owned by this fragment.
     */
    @Inject
    lateinit var adapted: DevicesAdapter

    // Read from the fragment arguments, defaults to false; a non-Boolean value is rejected
    private val showForceBackButton: Boolean by BundleExtractorDelegate { thisRef: Fragment ->
        val key = "BUNDLE_FORCE_BACK_BUTTON_KEY"
        // A null arguments bundle and an absent key both fall back to false through the elvis
        // operator.
        val value = thisRef.arguments?.get(key) ?: false
        if (value !is Boolean) {
            throw ClassCastException("Property $key has different class type")
        }
        value
    }

    /**
     * Assigned only at the end of onCreateView, so reading it before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: FmtSettingsDevicesBinding

    companion object {
        @JvmField
        val SIMPLE_NAME: String = SettingsDevicesFragment::class.java.simpleName
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The local binding is fully configured first and stored in the property only once setup
        // is complete.
        val binding = DataBindingUtil.inflate<FmtSettingsDevicesBinding>(inflater, R.layout.fmt_settings_devices, container, false)

        binding.lifecycleOwner = this
        binding.devicesViewModel = viewModel

        with(binding.devicesList) {
            val isPhone = DeviceHelper.getDeviceType(this.context) == DeviceType.PHONE
            val isPortrait = resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT

            adapter = adapted

            // A grid is chosen only for a non-phone device that is not in portrait. For example, a
            // tablet in landscape gets two columns, while a tablet in portrait gets a single
            // linear column.
            layoutManager = if (isPhone || isPortrait) {
                LinearLayoutManager(context)
            } else {
                GridLayoutManager(context, 2)
            }

            // Disables change animations, so items refreshed through submitList are redrawn in
            // place.
            itemAnimator = null
        }

        // The back button and the view-model flag are switched on together, and neither is touched
        // when the argument is false or absent.
        if (showForceBackButton) {
            binding.headerView.showBackButton()
            viewModel.forceBackEnabled = true
        }

        // The refresh spinner draws in primaryColor on a circular background of foregroundColor.
        val colorScheme = intArrayOf(ContextCompat.getColor(requireContext(), R.color.primaryColor))
        val progressBackgroundColor = ContextCompat.getColor(requireContext(), R.color.foregroundColor)

        with(binding.refreshLayout) {
            setProgressBackgroundColorSchemeColor(progressBackgroundColor)
            setColorSchemeColors(*colorScheme)
        }

        this.binding = binding

        return binding.root
    }

    override fun onResume() {
        super.onResume()

        // Copies the banner's current visibility into forceRefresh on each resume, so a shown
        // banner reloads the list. binding is assigned in onCreateView, so it is initialised by now.
        viewModel.forceRefresh.value = binding.internetProblemView.visibility == View.VISIBLE
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Bound to viewLifecycleOwner, so the observer is removed when the view is destroyed even
        // if the fragment itself lives on.
        viewModel.devices.observe(viewLifecycleOwner, Observer {
            adapted.submitList(it)
        })
    }
}
