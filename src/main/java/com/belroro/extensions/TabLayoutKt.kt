package com.belroro.extensions

import com.google.android.material.tabs.TabLayout

/**
 * Scrolls the strip to the selected tab once the tabs are laid out; [position] is the tab that is
 * selected now.
 */
fun TabLayout.scrollToTabAfterLayout(position: Int) {
    if (selectedTabPosition != position) getTabAt(position)?.select()
    viewTreeObserver.addOnGlobalLayoutListener(ScrollToTabAfterLayoutListener(this))
}
