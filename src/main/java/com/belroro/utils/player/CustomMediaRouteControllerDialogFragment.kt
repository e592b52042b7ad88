package com.belroro.utils.player

import androidx.mediarouter.app.MediaRouteControllerDialogFragment

/**
 * Controller dialog that CustomMediaRouteDialogFactory hands to the media route button for a
 * connected device.
 */
class CustomMediaRouteControllerDialogFragment : MediaRouteControllerDialogFragment()
