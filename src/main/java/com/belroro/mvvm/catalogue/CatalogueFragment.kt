/*
 * Shows catalogue pages in a ViewPager with a TabLayout kept in step with it, configured from the
 * arguments that newInstance writes. The view model's selectedTab LiveData holds the shared
 * selection: selecting a tab writes to it, and its observer scrolls the pager and sends a view
 * analytics event. onCreateView sets the adapter's fields before attaching it, and adds custom tab
 * views only after setupWithViewPager has created the tabs. onDestroyView removes the tab and page
 * listeners.
 */
package com.belroro.mvvm.catalogue

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.viewpager.widget.ViewPager
import com.belroro.R
import com.belroro.databinding.FmtCatalogueBinding
import com.belroro.extensions.argument
import com.belroro.lists.catalogue.CatalogueFragmentAdapter
import com.belroro.lists.catalogue.CatalogueFragments
import com.belroro.mvvm.BaseFragment
import com.belroro.widget.DefaultTabView
import com.google.android.material.tabs.TabLayout
import javax.inject.Inject

class CatalogueFragment() : BaseFragment<CatalogueViewModel>(), TabLayout.OnTabSelectedListener {

    @Inject
    lateinit var adapter: CatalogueFragmentAdapter
    lateinit var binding: FmtCatalogueBinding

    /**
     * Null when the key is absent. In that case no tab is preselected, and the adapter's
     * selectedIndex becomes -1.
     */
    private val pageNum: Int? by argument("BUNDLE_PAGE_NUM_KEY")

    private val subPageNum: Int by argument(
        "BUNDLE_SUB_PAGE_NUM_KEY",
        -1
    )

    private val isCalendarEnabled: Boolean by argument(
        "BUNDLE_IS_CALENDAR_ENABLED_KEY",
        false
    )

    private val genreId: Int by
        argument("BUNDLE_GENRE_ID_KEY", -1)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fmt_catalogue,
            container,
            false
        )
        binding.setViewModel(viewModel)
        binding.lifecycleOwner = this

        // The index!! throws if selectedTab ever holds null. Each new value smooth-scrolls the
        // pager and logs a view event carrying that page number.
        viewModel.selectedTab.observe(
            viewLifecycleOwner,
            Observer { index ->
                binding.viewPager.setCurrentItem(index!!, true)
                viewModel.sendAnalyticsDataView(
                    TAG,
                    bundleOf(
                        "BUNDLE_PAGE_NUM_KEY" to
                                index
                    )
                )
            }
        )

        // Сразу выбираем таб из аргументов
        pageNum
            ?.let { viewModel.selectedTab.setValue(it) }


        // Each of these fields is set before setAdapter runs on the pager below. isTablet takes
        // the calendar flag as its value.
        adapter.selectedIndex = pageNum ?: -1
        adapter.position = subPageNum
        adapter.isTablet = isCalendarEnabled
        adapter.restoredIndex = genreId

        binding.let {
            it.viewPager.addOnPageChangeListener(pageChangeListener)
            it.viewPager.setAdapter(adapter)
            // A limit of page count minus one keeps every page alive, so with 4 pages the limit is
            // 3 and none are destroyed on swipe.
            it.viewPager.setOffscreenPageLimit(
                CatalogueFragments.getFragments(isCalendarEnabled).size - 1
            )
        }

        val tabLayout = binding.tabLayout
        tabLayout.setupWithViewPager(binding.viewPager)
        var i = 0
        val max = tabLayout.tabCount
        while (i <= max) {
            val tab = tabLayout.getTabAt(i)

            val c = requireContext()
            tab?.setCustomView(DefaultTabView(c))
            (tab?.customView as DefaultTabView?)?.setText(
                CatalogueFragments.getFragments(adapter.isTablet)[i].getTitle(adapter.context))
            // The first tab is handed to the adapter by hand, because the adapter is only
            // registered as a tab listener further down.
            if (i == 0) {
                tab?.let { adapter.onTabSelected(it) }
            }
            tabLayout.getTabAt(i)?.view?.setOnClickListener(TabClickListener())
            i++
        }

        // The adapter is added before this fragment, so it is notified of a selection first.
        tabLayout.addOnTabSelectedListener(adapter)
        tabLayout.addOnTabSelectedListener(this)
        return binding.root
    }

    override fun onDestroyView() {
        // This clears both tab listeners, the adapter and this fragment.
        binding.tabLayout.clearOnTabSelectedListeners()
        binding.viewPager.removeOnPageChangeListener(pageChangeListener)
        super.onDestroyView()
    }

    private val pageChangeListener = object : ViewPager.OnPageChangeListener {
        override fun onPageScrolled(position: Int, offset: Float, offsetPixels: Int) {
                // This fires repeatedly while dragging and writes the current left-hand page
                // position each time. It does not touch the fragment's own selectedTab.
                viewModel.let { viewModel: CatalogueViewModel? ->
                    viewModel?.catalogueSelectedTabProducer?.selectedTab?.setValue(position)
                }
        }

        override fun onPageSelected(position: Int) {
        }

        override fun onPageScrollStateChanged(state: Int) {
        }
    }

    override fun onTabSelected(tab: TabLayout.Tab) {
        // The guard skips a write of the same value, which would otherwise scroll again and send a
        // duplicate view event.
        if (viewModel.selectedTab.value != tab.position) {
            viewModel.selectedTab.setValue(tab.position)
        }
    }

    /**
     * A tap on a catalogue tab is sent as a main-menu click named by the tab's title; the tab view
     * still selects its tab itself.
     */
    private inner class TabClickListener : View.OnClickListener {
        override fun onClick(view: View) {
            val tabLayout = binding.tabLayout
            // The tab is matched by view identity; a view belonging to no tab ends the click with
            // no event.
            val index = (0 until tabLayout.tabCount).firstOrNull { tabLayout.getTabAt(it)?.view === view } ?: return
            val title = CatalogueFragments.getFragments(adapter.isTablet)[index].getTitle(adapter.context)
            viewModel.sendAnalyticsDataEvent(title.toString(), TAG)
        }
    }

    override fun onTabUnselected(tab: TabLayout.Tab?) {}
    override fun onTabReselected(tab: TabLayout.Tab?) {}

    companion object {
        /**
         * The simple class name is passed as the screen name in every analytics call made here.
         */
        val TAG: String = CatalogueFragment::class.java.simpleName

        /**
         * All four keys are always written, so pageNum is non-null and the argument defaults apply
         * only to instances built without this method.
         */
        fun newInstance(
            pageNum: Int,
            subPageNum: Int,
            genreId: Int,
            isCalendarEnabled: Boolean
        ): CatalogueFragment {
            return CatalogueFragment().apply {
                arguments = bundleOf(
                    "BUNDLE_PAGE_NUM_KEY" to pageNum,
                    "BUNDLE_SUB_PAGE_NUM_KEY" to subPageNum,
                    "BUNDLE_IS_CALENDAR_ENABLED_KEY" to isCalendarEnabled,
                    "BUNDLE_GENRE_ID_KEY" to genreId
                )
            }
        }
    }
}
