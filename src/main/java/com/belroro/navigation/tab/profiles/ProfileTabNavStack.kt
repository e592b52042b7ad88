/*
 * Stack container for the profiles tab that draws only the screen on top of its stack and applies
 * the given modifier; the stack state lives in the NavModel passed in.
 */
package com.belroro.navigation.tab.profiles

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.github.terrakok.modo.NavModel
import com.github.terrakok.modo.stack.StackAction
import com.github.terrakok.modo.stack.StackScreen
import com.github.terrakok.modo.stack.StackState
import kotlinx.parcelize.Parcelize

@Parcelize
class ProfileTabNavStack(private val stackNavModel: NavModel<StackState, StackAction>) :
    StackScreen(stackNavModel) {

    @Composable
    override fun Content(modifier: Modifier) {
        TopScreenContent(modifier)
    }
}
