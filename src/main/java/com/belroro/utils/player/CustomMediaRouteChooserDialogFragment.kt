package com.belroro.utils.player

import androidx.mediarouter.app.MediaRouteChooserDialogFragment

/**
 * Chooser dialog that CustomMediaRouteDialogFactory hands to the media route button; it shows the
 * library's device list.
 */
class CustomMediaRouteChooserDialogFragment : MediaRouteChooserDialogFragment()
