// Stand-in for Modo (com.github.terrakok:modo-compose): a container that shows the top of a back stack.
package com.github.terrakok.modo.stack

import androidx.activity.compose.BackHandler
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Modifier
import com.github.terrakok.modo.ContainerScreen
import com.github.terrakok.modo.NavModel

/**
 * Shows the last screen of its [StackState]. While [canNavigateBack] is true, system back pops
 * that screen; handlers registered by the shown screen come first.
 */
abstract class StackScreen(
    navModel: NavModel<StackState, StackAction>,
) : ContainerScreen<StackState, StackAction>(navModel), StackNavContainer {

    /** True while the stack holds more than one screen. */
    open val canNavigateBack: Boolean
        get() = navigationState.stack.size > 1

    @Composable
    override fun Content(modifier: Modifier) {
        TopScreenContent(modifier)
    }

    /** Shows the top screen, with [LocalStackNavigation] pointing at this stack. */
    @Composable
    fun TopScreenContent(modifier: Modifier = Modifier) {
        BackHandler(enabled = canNavigateBack) { dispatch(Back(1)) }
        val top = navigationState.stack.lastOrNull() ?: return
        CompositionLocalProvider(LocalStackNavigation provides this) {
            ChildContent(top, modifier)
        }
    }
}
