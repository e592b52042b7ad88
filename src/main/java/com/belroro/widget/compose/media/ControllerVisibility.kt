package com.belroro.widget.compose.media

/** Specifies the visibility of a player controller. */
enum class ControllerVisibility(private val isShowing: Boolean) {
    /** The controller is showing. */
    Visible(true),

    /** The controller is partially showing. */
    PartiallyVisible(true),

    /** The controller is currently hidden. */
    Invisible(false),
}
