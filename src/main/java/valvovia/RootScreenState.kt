/*
 * Parcelable navigation state that holds exactly one screen and reports it as its only child.
 */
package valvovia

import com.github.terrakok.modo.NavigationState
import com.github.terrakok.modo.Screen
import kotlinx.parcelize.Parcelize

@Parcelize
data class RootScreenState(private val screen: Screen) : NavigationState {
    override fun getChildScreens(): List<Screen> = listOf(screen)
}
