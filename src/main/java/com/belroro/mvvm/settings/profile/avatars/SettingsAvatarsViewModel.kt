/*
 * Supplies the account manager's avatars to the grid. When one is tapped, it reports that avatar's
 * string to the listener and closes the screen through the router.
 */
package com.belroro.mvvm.settings.profile.avatars

import com.belroro.lists.OnItemClickListener
import com.belroro.managers.auth.AccountManager
import com.belroro.mvvm.BaseViewModel
import com.belroro.mvvm.settings.profile.OnAvatarChangeListener
import com.belroro.router.SettingsRouter
import javax.inject.Inject

class SettingsAvatarsViewModel @Inject constructor(accountManager: AccountManager, val router: SettingsRouter, val listener: OnAvatarChangeListener) : BaseViewModel(), OnItemClickListener<String> {

    val avatars = accountManager.avatars

    override fun onItemLongClick(position: Int, viewType: Int, item: String) {
    }

    override fun onItemClick(position: Int, viewType: Int, model: String) {
        // The listener is told first, so the choice is delivered before router.close() leaves the
        // screen.
        listener.onAvatarChanged(model)
        router.close()
    }
}
