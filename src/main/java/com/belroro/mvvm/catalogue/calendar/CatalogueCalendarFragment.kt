/*
 * Shows the catalogue calendar as a list under two tabs, driven by CatalogueCalendarViewModel.
 * onCreateView binds the layout, wires the tab listener and the list adapter, and shows an undo
 * snackbar for each favourite event. onViewCreated then observes items and scroll position and
 * selects the tab that matches the current calendar type. Selecting a tab writes the type back
 * into calendarTypeLiveData, and onResume sets the refresh flag from whether the internet-problem
 * view is showing. onDestroyView detaches what onCreateView attached, so the injected adapter can
 * be attached to the next view.
 */
package com.belroro.mvvm.catalogue.calendar

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import com.belroro.R
import com.belroro.databinding.FmtCatalogueCalendarBinding
import com.belroro.lists.catalogue.calendar.CatalogueCalendarAdapter
import com.belroro.mvvm.BaseFragment
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.tabs.TabLayout
import javax.inject.Inject

class CatalogueCalendarFragment: BaseFragment<CatalogueCalendarViewModel>(), TabLayout.OnTabSelectedListener {

    lateinit var binding: FmtCatalogueCalendarBinding

    @Inject
    lateinit var adapter: CatalogueCalendarAdapter

    /**
     * Kept so that a new favourite event, or destroying the view, can dismiss a snackbar that is
     * still showing.
     */
    var snackbar: Snackbar? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fmt_catalogue_calendar, container,
            false, null)
        with(binding) {
            viewModel = this@CatalogueCalendarFragment.viewModel
            lifecycleOwner = this@CatalogueCalendarFragment
        }
        with(binding.swipeRefresh) {
            val colors = intArrayOf(ContextCompat.getColor(requireContext(), R.color.progress_bar_color))

            setProgressBackgroundColorSchemeColor(ContextCompat.getColor(requireContext(), R.color.colorPrimary))
            setColorSchemeColors(*colors)
        }
        with(binding) {
            tabLayout.addOnTabSelectedListener(this@CatalogueCalendarFragment)
        }
        with(adapter) {
            // RecyclerView forbids changing stable ids while the adapter has observers. Calling
            // this on every view creation works only because onDestroyView detaches the adapter
            // from the old RecyclerView.
            setHasStableIds(true)
        }
        with(binding.recyclerView) {
            // A null itemAnimator turns off change and move animations when the list updates.
            itemAnimator = null
            layoutManager = LinearLayoutManager(context)
            adapter = this@CatalogueCalendarFragment.adapter
        }

        viewModel.favoriteEvent.observe(viewLifecycleOwner) { catalogueEntity ->
            snackbar?.dismiss()
            snackbar = Snackbar.make(
                binding.frameLayout,
                requireContext().getString(R.string.calendar_reminder_set),
                Snackbar.LENGTH_LONG
            ).apply {
                setAction(
                    requireContext().getText(R.string.undo)
                ) {
                    // Undo calls favourite again with the same entity and the list's current
                    // refreshing state.
                    viewModel.favourite(catalogueEntity, 1, binding.swipeRefresh.isRefreshing)
                }
                // Pin the snackbar to the top, centered horizontally
                val snackParams = view.layoutParams as CoordinatorLayout.LayoutParams
                // Clearing the anchor lets the top-centre gravity below take effect. The cast
                // above needs Snackbar.make to have found a CoordinatorLayout parent from
                // frameLayout upward; otherwise it throws ClassCastException.
                snackParams.anchorId = View.NO_ID
                snackParams.gravity = Gravity.CENTER_HORIZONTAL or Gravity.TOP
                snackParams.anchorGravity = Gravity.CENTER_HORIZONTAL or Gravity.TOP
                view.layoutParams = snackParams
                show()
            }
        }

        return binding.root
    }

    override fun onDestroyView() {
        snackbar?.dismiss()
        binding.tabLayout.clearOnTabSelectedListeners()
        // Detaching the layout manager and adapter means the adapter, which lives as long as the
        // fragment, keeps no reference to the destroyed view.
        binding.recyclerView.also {
            it.layoutManager = null
            it.adapter = null
        }
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        // Passes true when the internet-problem view is visible, for example after a failed load,
        // and false otherwise.
        viewModel.refreshRequest.setValue(binding.internetProblem.visibility == View.VISIBLE)
    }

    override fun onTabReselected(tab: TabLayout.Tab) {
    }

    override fun onTabUnselected(tab: TabLayout.Tab) {
    }

    override fun onTabSelected(tab: TabLayout.Tab) {
        // Positions other than 0 and 1 leave the calendar type unchanged.
        when (tab.position) {
            0 -> viewModel.calendarTypeLiveData.setValue(CalendarType.SEASONS)
            1 -> viewModel.calendarTypeLiveData.setValue(CalendarType.EPISODES)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        with(viewModel) {
            itemsLiveData.observe(viewLifecycleOwner) {
                // A null list would throw here.
                adapter.submitList(it!!)
            }
            // Puts the item at the given position at the top of the list, with offset 0.
            scrollPosition.observe(viewLifecycleOwner) { position ->
                (binding.recyclerView.layoutManager as LinearLayoutManager).scrollToPositionWithOffset(position!!, 0)
            }
        }
        // Maps the current type back to a tab index, the reverse of onTabSelected.
        val selectedTab = when(viewModel.calendarTypeLiveData.value) {
            CalendarType.SEASONS -> 0
            CalendarType.EPISODES -> 1
        }
        with(binding) {
            (0 until tabLayout.getTabCount()).forEach { index ->
                if (index == selectedTab) {
                    // select() dispatches to the listener added in onCreateView, so a newly
                    // selected tab writes the same type back into the view model.
                    tabLayout.getTabAt(index)?.select()
                }
            }
        }
    }

    companion object {
        val TAG: String = CatalogueCalendarFragment::class.java.simpleName
    }
}
