/*
 * Supplies the cast route chooser and controller dialogs as the Custom fragment classes, and
 * exposes one shared factory instance to callers.
 */
package com.belroro.utils.player

import androidx.mediarouter.app.MediaRouteChooserDialogFragment
import androidx.mediarouter.app.MediaRouteControllerDialogFragment
import androidx.mediarouter.app.MediaRouteDialogFactory

class CustomMediaRouteDialogFactory : MediaRouteDialogFactory() {

  companion object {
    val instance = CustomMediaRouteDialogFactory()
  }

  override fun onCreateControllerDialogFragment(): MediaRouteControllerDialogFragment =
    CustomMediaRouteControllerDialogFragment()

  override fun onCreateChooserDialogFragment(): MediaRouteChooserDialogFragment =
    CustomMediaRouteChooserDialogFragment()
}
