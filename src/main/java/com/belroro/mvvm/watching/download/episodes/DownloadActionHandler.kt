/*
 * Turns a header menu click into view model actions. Every id except select_all first switches
 * selection mode on. Then delete_all opens the update access dialog, select_all toggles selecting
 * everything, and download_selected posts selection mode on.
 */
package com.belroro.mvvm.watching.download.episodes

import android.view.View
import com.belroro.R

/**
 * Handles the download actions picked from the header
 *
 * @property fragment
 */
class DownloadActionHandler(private val fragment: WatchingDownloadEpisodesFragment) :
    (View) -> Boolean {

    /**
     * Invoke
     */
    override fun invoke(view: View): Boolean {
        val vm = fragment.viewModel
        val viewId = view.id
        with(vm.selectionMode) {
            if (viewId != R.id.select_all) {
                postValue(true)
            }
        }
        when (viewId) {
            R.id.delete_all -> fragment.viewModel.showUpdateAccessDialog()
            R.id.select_all -> fragment.viewModel.toggleSelectAll()
            R.id.download_selected -> {
                with(vm.selectionMode) {
                    postValue(true)
                }
            }
        }
        // Returning true reports the click as handled.
        return true
    }
}
