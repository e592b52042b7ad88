/*
 * On each global layout, this listener scrolls the tab strip toward the selected tab, but only
 * when that tab has a custom view. The scroll is posted to the custom view's queue so it runs once
 * its width and left edge are set.
 */
package com.belroro.extensions

import android.view.ViewTreeObserver
import com.google.android.material.tabs.TabLayout

internal class ScrollToTabAfterLayoutListener(
        private val tabLayout: TabLayout
): ViewTreeObserver.OnGlobalLayoutListener {

    override fun onGlobalLayout() {
        performScroll()
    }

    private fun performScroll() {
        tabLayout.getTabAt(tabLayout.selectedTabPosition)?.let{tab ->
            val customView = tab.customView
            customView?.post{
                val width = customView.width
                // A zero width gives no usable offset, so the scroll is skipped until a later
                // layout pass.
                if (width == 0) return@post
                val visibleWidth = width.div(2)

                // Shifts the strip so it starts half a tab width before the tab's left edge: left
                // 300 and width 200 scroll to 200.
                tabLayout.scrollTo(
                        customView.left - visibleWidth,
                        0
                )
            }
        }
    }
}
