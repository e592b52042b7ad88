package com.belroro.compose.player

import androidx.compose.runtime.staticCompositionLocalOf

/**
 * The player screen's interaction callback for the controls below it; each control reports taps
 * through it so the controls' hide timer restarts. Outside a player screen it does nothing.
 */
val LocalOnUserInteract = staticCompositionLocalOf<OnUserInteract> { OnUserInteract { } }
