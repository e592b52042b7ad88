/*
 * Maps menu button clicks to menu commands published through the fragment's ViewModel.
 */
package com.belroro.mvvm.watching

import android.view.View
import com.belroro.R

class WatchingMenuClickHandler(
    private val fragment: WatchingFragment
) : (View) -> Boolean {

    override fun invoke(menuActionView: View): Boolean {
        val viewModel = fragment.viewModel
        val menuActionViewId = menuActionView.id
        // Every id except updateItem marks a tab as selected, including ids that match no command
        // below.
        if (menuActionViewId != R.id.updateItem)
            viewModel.isTabSelected.value = true
        if (menuActionViewId == R.id.updateItem)
            viewModel.menuCommander.publish(WatchingMenuCommands.UpdateAccess)
        else
            if (menuActionViewId == R.id.selectDeselectItem)
                viewModel.menuCommander.publish(WatchingMenuCommands.SelectDeselectAll)
            else
                if (menuActionViewId == R.id.selectItem)
                    viewModel.menuCommander.publish(WatchingMenuCommands.SelectSingle)
        // The click counts as handled for every id.
        return true
    }
}
