/*
 * Stack screen that draws only its top screen and sets no reducer of its own, so its actions use
 * what StackScreen provides.
 */
package com.belroro.navigation.stack

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.github.terrakok.modo.NavModel
import com.github.terrakok.modo.stack.StackAction
import com.github.terrakok.modo.stack.StackScreen
import com.github.terrakok.modo.stack.StackState
import kotlinx.parcelize.Parcelize

@Parcelize
class PlayerNavStack(
    val stackNavModel: NavModel<StackState, StackAction>,
) : StackScreen(stackNavModel) {

    @Composable
    override fun Content(modifier: Modifier) {
        // Called with default arguments.
        TopScreenContent()
    }
}
