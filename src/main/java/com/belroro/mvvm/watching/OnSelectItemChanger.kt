/*
 * Callback receiving a WatchingViewModel, possibly null, when an item is selected.
 */
package com.belroro.mvvm.watching

interface OnSelectItemChanger {
    fun onItemSelected(viewModel: WatchingViewModel?)
}
