/*
 * Shows the purchases tab. onCreateView inflates a data-bound layout wired to the view model,
 * styles the pull-to-refresh spinner and sets up the recycler view with the injected adapter. It
 * also hands this fragment's menuAvailable flag to the view model. onViewCreated then feeds each
 * purchases list from the view model into that adapter. onDestroyView detaches the adapter and
 * layout manager from the recycler view, so the destroyed view does not keep references to them
 * while the fragment's adapter field lives on.
 */
package com.belroro.mvvm.watching.purchases

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import com.belroro.R
import com.belroro.databinding.FmtImWatchingPurchasesBinding
import com.belroro.lists.watching.WatchingFragments
import com.belroro.lists.watching.purchases.WatchingPurchasesAdapter
import com.belroro.mvvm.BaseFragment
import com.belroro.mvvm.watching.MenuAvailablePublisher
import com.belroro.mvvm.watching.watchingTabContext
import com.belroro.utils.MutableSafeLiveData
import javax.inject.Inject

class WatchingPurchasesFragment : BaseFragment<WatchingPurchasesViewModel>(), MenuAvailablePublisher {
    /**
     * Starts false; the view model gets this same object in onCreateView and can change it from
     * there.
     */
    override val menuAvailable = MutableSafeLiveData(false)

    @Inject
    lateinit var adapter: WatchingPurchasesAdapter
    private lateinit var binding: FmtImWatchingPurchasesBinding

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstance: Bundle?
    ): View {
        // The analytics path depends on this tab's position in WatchingFragments.allItems.
        setAnalyticsContext(watchingTabContext(WatchingFragments.allItems.indexOf(WatchingFragments.Purchases)))
        binding = DataBindingUtil.inflate<FmtImWatchingPurchasesBinding>(
            inflater, R.layout.fmt_im_watching_purchases, container, false
        ).also {
            it.setViewModel(viewModel)
            // Without a lifecycle owner, LiveData used in the layout's bindings would not update
            // the views.
            it.lifecycleOwner = viewLifecycleOwner
            val red = ContextCompat.getColor(requireContext(), R.color.red)
            val whiteGrey = ContextCompat.getColor(requireContext(), R.color.whiteGrey)
            it.swipeRefreshLayout.apply {
                setProgressBackgroundColorSchemeColor(whiteGrey)
                setColorSchemeColors(red)
            }
            // Must run before the adapter is attached, because RecyclerView throws if stable ids
            // are changed once the adapter has observers.
            adapter.setHasStableIds(true)
            it.recyclerView.apply {
                layoutManager = LinearLayoutManager(context)
                adapter = this@WatchingPurchasesFragment.adapter
                // With no item animator, list updates replace rows in place with no change
                // animation.
                itemAnimator = null
            }
        }
        viewModel.also {
            it.menuAvailable = menuAvailable
        }

        return binding.root
    }

    override fun onDestroyView() {
        binding.recyclerView.layoutManager = null
        binding.recyclerView.adapter = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstance: Bundle?) {
        viewModel.also {
            // Each emitted list goes to submitList. Tying the observer to viewLifecycleOwner stops
            // delivery once the view is destroyed.
            it.purchases.observe(viewLifecycleOwner) { list -> adapter.submitList(list) }
        }
    }

    companion object {
        private val TAG = WatchingPurchasesFragment::class.java.simpleName
    }
}
