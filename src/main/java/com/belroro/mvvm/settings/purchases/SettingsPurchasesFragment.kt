/*
 * Shows a swipe-to-refresh list of purchases. The layout is inflated through data binding and
 * bound to the view model. An injected adapter is attached to a RecyclerView and receives each
 * list emitted by the view model's purchases LiveData. On every resume the view model's
 * forceRefresh is told whether the error view is showing. The adapter and layout manager are
 * detached when the view is destroyed.
 */
package com.belroro.mvvm.settings.purchases

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import com.belroro.R
import com.belroro.databinding.FmtSettingsPurchasesBinding
import com.belroro.lists.settings.purchases.PurchasesAdapter
import com.belroro.mvvm.BaseFragment
import javax.inject.Inject

class SettingsPurchasesFragment : BaseFragment<SettingsPurchasesViewModel>() {

    lateinit var binding: FmtSettingsPurchasesBinding

    @Inject
    lateinit var adapter: PurchasesAdapter

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fmt_settings_purchases, container, false)
        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewModel = viewModel

        val progressColor = ContextCompat.getColor(requireContext(), R.color.white)
        val tintColor = intArrayOf(ContextCompat.getColor(requireContext(), R.color.colorPrimary))
        binding.refreshLayout.setProgressBackgroundColorSchemeColor(progressColor)
        binding.refreshLayout.setColorSchemeColors(*tintColor)

        // Stable ids must be set before the adapter is attached below, because RecyclerView
        // rejects the change once the adapter has observers.
        adapter.setHasStableIds(true)

        binding.recyclerView.layoutManager = LinearLayoutManager(binding.recyclerView.context)
        binding.recyclerView.adapter = adapter
        // With no item animator, list updates from submitList appear without animation.
        binding.recyclerView.itemAnimator = null

        return binding.root
    }

    override fun onDestroyView() {
        // The injected adapter lives on the fragment and outlives the view, so it is detached
        // here.
        binding.recyclerView.adapter = null
        binding.recyclerView.layoutManager = null
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        // Posts true only when the error view is visible. A screen that failed to load retries on
        // return, while a loaded screen posts false.
        viewModel.forceRefresh.postValue(binding.errorView.visibility == View.VISIBLE)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Observed with viewLifecycleOwner, so the observer is removed with the view.
        viewModel.purchases.observe(viewLifecycleOwner) { adapter.submitList(it) }
    }

    companion object {
        const val TAG = "SettingsPurchasesFragment"
    }
}
