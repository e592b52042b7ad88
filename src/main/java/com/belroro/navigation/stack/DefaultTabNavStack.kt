/*
 * Tab stack screen whose actions go through rootStackReducer, so each action builds a new stack
 * list; Content draws only the top screen of that stack.
 */
package com.belroro.navigation.stack

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.belroro.navigation.reducer.rootStackReducer
import com.github.terrakok.modo.NavModel
import com.github.terrakok.modo.NavigationReducer
import com.github.terrakok.modo.stack.StackAction
import com.github.terrakok.modo.stack.StackScreen
import com.github.terrakok.modo.stack.StackState
import kotlinx.parcelize.Parcelize

@Parcelize
class DefaultTabNavStack(
    val stackNavModel: NavModel<StackState, StackAction>,
) : StackScreen(stackNavModel) {
    /**
     * Sends this stack's actions, such as ReplaceScreen, BackToRoot or SetStackScreens, through
     * rootStackReducer.
     */
    override val reducer: NavigationReducer<StackState, StackAction> = rootStackReducer

    @Composable
    override fun Content(modifier: Modifier) {
        // Passes the caller's modifier on to the top screen.
        TopScreenContent(modifier = modifier)
    }
}
