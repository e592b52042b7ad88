package com.belroro.compose.settings.profile.create

/**
 * Names of the app-wide channels that pass results between settings screens.
 */
object Channels {
    /**
     * The avatar picker sends the chosen avatar URL here; the profile data screen reads it.
     */
    const val CHANGE_AVATAR_CHANNEL = "CHANGE_AVATAR_CHANNEL"
}
