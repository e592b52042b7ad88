/*
 * Supplies the watching pages to a view pager and handles tab selection for them. The page list
 * comes from WatchingFragments, and it is swapped between the full list and the list without
 * purchases whenever the kid-profile LiveData emits. getItem stores each fragment it returns in a
 * weak map together with its position, so that menu commands from the commander can be routed to
 * the page at selectedPosition. Selecting a tab updates selectedPosition and connects that page's
 * menuAvailable LiveData to the view model through menuObserver. Unselecting a tab disconnects it,
 * so only the selected page reports menu availability.
 */
package com.belroro.lists.watching

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer
import com.belroro.mvvm.BaseFragment
import com.belroro.mvvm.watching.MenuAvailablePublisher
import com.belroro.mvvm.watching.OnEditActionListener
import com.belroro.mvvm.watching.OnSelectItemChanger
import com.belroro.mvvm.watching.WatchingMenuCommander
import com.belroro.mvvm.watching.WatchingMenuCommands
import com.belroro.mvvm.watching.WatchingViewModel
import com.belroro.widget.DefaultTabView
import com.google.android.material.tabs.TabLayout
import java.util.ArrayList
import java.util.WeakHashMap

class WatchingFragmentAdapter(
    internal val context: Context,
    private val onSelectItemListener: WatchingViewModel,
    private val menuAvailablePublisher: WatchingViewModel,
    commanderObserver: WatchingMenuCommander,
    fragmentManager: FragmentManager,
    isKidProfile: MediatorLiveData<Boolean>,
    private val tabItemClickListener: WatchingViewModel,
) : FragmentPagerAdapter(fragmentManager), TabLayout.OnTabSelectedListener {
    /**
     * Its order sets the page positions, and getCount, getPageTitle and getItem all index into it,
     * so any position passed to them must be below its size.
     */
    internal val fragmentItems = ArrayList<WatchingFragments>()
    /**
     * Weak keys let a fragment be collected once nothing else holds it, and getItem then builds a
     * new one. Lookup by position is a linear scan.
     */
    private val fragmentPositions = WeakHashMap<Fragment, Int>()
    /**
     * Starts at 0, so a first onTabSelected for tab 0 does not call onTabSelect.
     */
    private var selectedPosition = 0
    /**
     * A single instance is kept so that removeObserver in setMenuObserverActive can detach the
     * same observer it attached.
     */
    private val menuObserver = Observer<Boolean> {
        menuAvailablePublisher.menuAvailable.value = it
    }

    init {
        // Registered with observeForever, so this observer is not tied to any lifecycle. Each
        // command goes only to stored fragments whose position equals selectedPosition.
        commanderObserver.menuCommands.observeForever { command ->
            fragmentPositions.forEach {
                if (it.value == selectedPosition) {
                    val f = it.key
                    // Only a resumed page whose view model handles edit actions receives menu commands
                    if (f is BaseFragment<*> && f.isResumed && f.viewModel is OnEditActionListener) f.let { fragment ->
                        val listener = fragment.viewModel as OnEditActionListener
                        // Commands without a branch here fall into the empty else and are ignored.
                        when (command) {
                            WatchingMenuCommands.Reset -> {
                                listener.onEditModeExited()
                            }

                            WatchingMenuCommands.SelectSingle -> {
                                listener.onSelectAllClick()
                            }

                            WatchingMenuCommands.SelectDeselectAll -> {
                                listener.onDeleteClick()
                            }

                            WatchingMenuCommands.DeleteAll -> {
                                listener.onEditModeEntered()
                            }

                            WatchingMenuCommands.UpdateAccess -> {
                                listener.onMarkWatchedClick()
                            }

                            else -> {}
                        }
                    }
                }
            }
        }
        // Each emission replaces the whole list: true gives 3 pages, without Purchases, and false
        // gives 4.
        isKidProfile.observeForever { kidProfile ->
            fragmentItems.clear()
            fragmentItems.addAll(
                if (kidProfile) WatchingFragments.itemsWithoutPurchases else WatchingFragments.allItems
            )
        }
    }


    override fun getCount(): Int {
        return fragmentItems.size
    }

    override fun onTabSelected(tab: TabLayout.Tab) {
        (tab.customView as DefaultTabView?)?.setActive(true)
        // Returns the stored fragment for this position, or creates and stores one.
        val fragment = getItem(tab.position)
        // Reports the title only on a real change; for example, tab 2 selected while
        // selectedPosition is already 2 sends nothing.
        if (selectedPosition != tab.position) {
            tabItemClickListener.onTabSelect(fragmentItems[tab.position].getTitle(context))
        }
        selectedPosition = tab.position
        setMenuObserverActive(fragment)
    }

    override fun onTabUnselected(tab: TabLayout.Tab) {
        (tab.customView as DefaultTabView?)?.setActive(false)
        // Detaching the page being left keeps menuObserver attached to at most the selected page.
        setMenuObserverActive(getItem(tab.position), true)
    }

    /**
     * Reselecting a tab changes nothing.
     */
    override fun onTabReselected(tab: TabLayout.Tab) {}

    override fun getPageTitle(position: Int): CharSequence {
        return fragmentItems[position].getTitle(context)
    }

    /**
     * Reuses the fragment already stored at this position before creating a new one, then records
     * the position and passes in the listener again on every call.
     */
    override fun getItem(position: Int): Fragment {
        val fragment = fragmentPositions
            .entries
            .firstOrNull { it.value == position }
            ?.key
            ?: fragmentItems[position].createFragment()
        fragmentPositions[fragment] = position
        // Both checks must pass; a fragment that meets only one never gets the listener.
        if (fragment is BaseFragment<*> && fragment is OnSelectItemChanger) {
            fragment.onItemSelected(onSelectItemListener)
        }
        return fragment
    }

    private fun setMenuObserverActive(fragment: Fragment, detach: Boolean = false) {
        // Fragments that are not a BaseFragment and a MenuAvailablePublisher are ignored in both
        // the attach and the detach case.
        if (fragment is BaseFragment<*> && fragment is MenuAvailablePublisher) {
            if (detach) {
                fragment.menuAvailable.removeObserver(menuObserver)
            } else {
                fragment.menuAvailable.observeForever(menuObserver)
            }
        }
    }
}
