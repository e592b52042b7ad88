package com.belroro.dialogs.geo_error

/**
 * How the geo-error dialog ended; UNDEFINED while it is still shown.
 */
enum class GeoErrorDismiss {
    UNDEFINED,
    DISMISS_POSITIVE,
    DISMISS_NEUTRAL,
    DISMISS_NEGATIVE,
}
