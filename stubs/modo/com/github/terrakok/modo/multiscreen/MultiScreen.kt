// Stand-in for Modo (com.github.terrakok:modo-compose): a container of tabs that shows one of them.
package com.github.terrakok.modo.multiscreen

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.github.terrakok.modo.ContainerScreen
import com.github.terrakok.modo.NavModel
import com.github.terrakok.modo.NavigationAction
import com.github.terrakok.modo.NavigationContainer
import com.github.terrakok.modo.NavigationState
import com.github.terrakok.modo.ReducerAction
import com.github.terrakok.modo.Screen
import kotlinx.parcelize.Parcelize

/** The tabs ([containers]) and the index of the one shown. */
@Parcelize
data class MultiScreenState(
    val containers: List<Screen>,
    val selected: Int,
) : NavigationState {
    override fun getChildScreens(): List<Screen> = containers
}

/** Any action for a multi-screen. */
interface MultiScreenAction : NavigationAction<MultiScreenState>

/** Shows the tab at [index]; the other tabs keep their state. */
class SelectContainer(val index: Int) : MultiScreenAction, ReducerAction<MultiScreenState> {
    override fun reduce(oldState: MultiScreenState): MultiScreenState =
        if (oldState.selected == index) oldState else oldState.copy(selected = index)
}

/** A model whose first shown tab is [selected]. */
fun MultiScreenNavModel(
    containers: List<Screen>,
    selected: Int = 0,
): NavModel<MultiScreenState, MultiScreenAction> = NavModel(MultiScreenState(containers, selected))

fun NavigationContainer<MultiScreenState, MultiScreenAction>.selectContainer(index: Int) =
    dispatch(SelectContainer(index))

/** Shows the selected tab of its [MultiScreenState]. */
abstract class MultiScreen(
    navModel: NavModel<MultiScreenState, MultiScreenAction>,
) : ContainerScreen<MultiScreenState, MultiScreenAction>(navModel) {

    @Composable
    override fun Content(modifier: Modifier) {
        SelectedScreen(modifier)
    }

    @Composable
    fun SelectedScreen(modifier: Modifier = Modifier) {
        val state = navigationState
        val screen = state.containers.getOrNull(state.selected) ?: return
        ChildContent(screen, modifier)
    }
}
