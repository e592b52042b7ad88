/*
 * Pairs an optional screen with a list of dialog screens to render.
 */
package valvovia

import com.github.terrakok.modo.Screen

internal data class ScreensToRender(
    val screen: Screen?,
    val dialogs: List<Screen>
)
