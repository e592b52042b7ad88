/*
 * Supplies the androidx media route button with app-specific chooser and controller dialog
 * fragments in place of the library defaults, through one shared factory object.
 */
package com.belroro.mvvm.player

import androidx.mediarouter.app.MediaRouteChooserDialogFragment
import androidx.mediarouter.app.MediaRouteControllerDialogFragment
import androidx.mediarouter.app.MediaRouteDialogFactory
import com.belroro.utils.player.CustomMediaRouteChooserDialogFragment
import com.belroro.utils.player.CustomMediaRouteControllerDialogFragment

class CustomMediaRouteDialogFactory : MediaRouteDialogFactory() {

    companion object {
        @JvmField
        val instance = CustomMediaRouteDialogFactory()
    }

    override fun onCreateChooserDialogFragment(): MediaRouteChooserDialogFragment {
        return CustomMediaRouteChooserDialogFragment()
    }

    override fun onCreateControllerDialogFragment(): MediaRouteControllerDialogFragment {
        return CustomMediaRouteControllerDialogFragment()
    }
}
