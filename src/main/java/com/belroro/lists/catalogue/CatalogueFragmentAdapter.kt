/*
 * Supplies the catalogue pager's count, titles and pages from
 * CatalogueFragments.getFragments(isTablet), and also acts as the TabLayout listener that marks
 * DefaultTabView tabs active or inactive. Set isTablet before the pager first asks for the count,
 * because every lookup re-reads the list.
 */
package com.belroro.lists.catalogue

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import com.belroro.widget.DefaultTabView
import com.google.android.material.tabs.TabLayout

class CatalogueFragmentAdapter(
    internal val context: Context,
    fragmentManager: FragmentManager
) : FragmentPagerAdapter(fragmentManager, 0), TabLayout.OnTabSelectedListener {

    var isTablet = false

    var selectedIndex = -1
    var position = -1
    var restoredIndex = -1

    public override fun getCount(): Int {
        return CatalogueFragments.getFragments(isTablet).size
    }

    public override fun getPageTitle(position: Int): CharSequence? {
        return CatalogueFragments.getFragments(isTablet)[position].getTitle(context)
    }

    override fun onTabSelected(tab: TabLayout.Tab) {
        (tab.customView as DefaultTabView?)?.setActive(true)
    }

    override fun onTabUnselected(tab: TabLayout.Tab) {
        (tab.customView as DefaultTabView?)?.setActive(false)
    }

    override fun onTabReselected(tab: TabLayout.Tab) {
    }

    public override fun getItem(position: Int): Fragment {
        // Only the page at selectedIndex gets restoredIndex. For example, selectedIndex 1 with
        // restoredIndex 4 passes 4 to Movies and -1 to every other page, while this.position goes
        // in as channelId.
        val restoredIndex = if (position == selectedIndex) this.restoredIndex else -1
        return CatalogueFragments.getFragments(isTablet)[position].createFragment(this.position, restoredIndex)
    }
}
