package valvovia

import kotlinx.parcelize.Parcelize

/**
 * A root state always holds exactly one screen.
 */
@Parcelize
data class RootScreenState(private val screen: Screen) : ScreenState {
    override fun screens(): List<Screen> = listOf(screen)
}
