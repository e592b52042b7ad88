/*
 * Shows a tab layout bound to a view pager whose pages come from WatchingFragmentAdapter.
 * onCreateView collects the purchases-hidden flag and rebuilds the tabs from one of two item lists
 * on each value. It also lets the ViewModel's tabPosition drive which page and tab are shown.
 * onTabSelected goes the other way: it resets menu state and writes the new position back into
 * tabPosition. Tab listeners are removed before each rebuild, added again after it, and cleared
 * when the view is destroyed.
 */
package com.belroro.mvvm.watching

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.internal.StabilityInferred
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.asFlow
import androidx.lifecycle.lifecycleScope
import com.belroro.R
import com.belroro.databinding.FmtImWatchingBinding
import com.belroro.extensions.BundleExtractorDelegate
import com.belroro.lists.watching.WatchingFragmentAdapter
import com.belroro.lists.watching.WatchingFragments
import com.belroro.mvvm.BaseFragment
import com.belroro.widget.DefaultTabView
import com.google.android.material.tabs.TabLayout
import javax.inject.Inject
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

@StabilityInferred(parameters = 1)
class WatchingFragment : BaseFragment<WatchingViewModel>(), TabLayout.OnTabSelectedListener {

    @Inject
    lateinit var adapter: WatchingFragmentAdapter

    private lateinit var binding: FmtImWatchingBinding

    private val selectedPageIndexDelegate = BundleExtractorDelegate(SelectedPageIndexArgument())
    private val selectedPageIndex by selectedPageIndexDelegate

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(
            inflater, R.layout.fmt_im_watching, container, false
        )
        binding.viewModel = viewModel
        binding.lifecycleOwner = viewLifecycleOwner
        // collectLatest cancels a rebuild still in progress when a newer flag value arrives, so
        // every emission rebuilds the tabs from scratch.
        lifecycleScope.launch {
            viewModel.accountManager.purchasesHiddenData().asFlow().collectLatest {
                // A true flag picks itemsWithoutPurchases, and false picks allItems.
                val items =
                    if (it) WatchingFragments.itemsWithoutPurchases else WatchingFragments.allItems
                binding.apply {
                    viewPager.adapter = adapter
                    // The limit equals the item count, so with four items all four pages stay
                    // alive together.
                    viewPager.offscreenPageLimit = items.size
                    tabLayout.apply {
                        // Tabs and both listeners are removed first so a repeated emission does
                        // not attach duplicate listeners; they are added again once the tabs are
                        // set up.
                        removeAllTabs()
                        removeOnTabSelectedListener(adapter)
                        removeOnTabSelectedListener(this@WatchingFragment)
                        setupWithViewPager(viewPager)
                        for (i in 0..tabCount) {
                            val tabAt = getTabAt(i)
                            tabAt?.apply {
                                // Each tab gets a DefaultTabView whose text is the title of the
                                // adapter item at the same index.
                                customView = DefaultTabView(requireContext())
                            }
                            tabAt?.customView?.let {
                                val item = adapter.fragmentItems[i]
                                (it as DefaultTabView).setText(item.getTitle(adapter.context))
                            }
                            // The adapter listener is detached at this point, so the first tab is
                            // passed to the adapter directly.
                            if (i == 0) tabAt?.let { tab ->
                                adapter.onTabSelected(tab)
                            }
                        }
                        addOnTabSelectedListener(adapter)
                        addOnTabSelectedListener(this@WatchingFragment)
                    }
                }
            }
        }
        // tabPosition decides the page: the pager jumps without animation and the matching tab is
        // selected. That selection reaches onTabSelected, which returns early because the position
        // already matches.
        viewModel.tabPosition.observe(viewLifecycleOwner) {
            binding.viewPager.setCurrentItem(it, false)
            binding.tabLayout.apply { selectTab(getTabAt(it)) }
        }
        // The argument seeds tabPosition only when it was passed; otherwise the ViewModel keeps
        // its current value.
        selectedPageIndex?.let { viewModel.tabPosition.value = it }
        return binding.root
    }

    override fun onDestroyView() {
        // Clearing the listeners stops the tab layout from calling the adapter or this fragment
        // after the view is gone.
        binding.tabLayout.apply {
            clearOnTabSelectedListeners()
        }
        super.onDestroyView()
    }

    override fun onViewCreated(
        view: View, savedInstanceState: Bundle?
    ) {
        val menuClickHandler = WatchingMenuClickHandler(this)
        // The click handler is attached here because binding is only assigned in onCreateView.
        binding.headerBinding.menuButton.setOnClickListener { menuClickHandler(it) }
    }

    override fun onTabSelected(tab: TabLayout.Tab) {
        val tabPosition = viewModel.tabPosition.value
        // A tab that already matches tabPosition leaves state untouched. A null position lets the
        // reset below run.
        if (tabPosition != null && tabPosition == tab.position) return
        viewModel.apply {
            // Menu state is reset and pageIndex goes back to 0 before tabPosition changes, so its
            // observers already see the reset state.
            menuCommander.publish(WatchingMenuCommands.Reset)
            pageIndex.value = 0
            isTabSelected.value = false
        }
        viewModel.tabPosition.value = tab.position
    }

    override fun onTabReselected(tab: TabLayout.Tab) {}
    override fun onTabUnselected(tab: TabLayout.Tab?) {}

    companion object {
        val TAG = WatchingFragment::class.java.simpleName
    }
}
