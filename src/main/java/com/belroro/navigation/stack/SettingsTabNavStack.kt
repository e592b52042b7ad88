/*
 * A stack screen for the settings tab whose reducer depends on whether it is the root tab, and
 * whose top screen is drawn below the status bar.
 */
package com.belroro.navigation.stack

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.belroro.navigation.reducer.nestedStackReducer
import com.belroro.navigation.reducer.rootStackReducer
import com.belroro.widget.compose.widget.utils.statusBarPadding
import com.github.terrakok.modo.NavModel
import com.github.terrakok.modo.NavigationReducer
import com.github.terrakok.modo.stack.StackAction
import com.github.terrakok.modo.stack.StackScreen
import com.github.terrakok.modo.stack.StackState
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize

@Parcelize
class SettingsTabNavStack(
    val isRootTab: Boolean,
    private val stackNavModel: NavModel<StackState, StackAction>,
) : StackScreen(
    stackNavModel
) {

    /**
     * Not written to the parcel. On restore the initializer runs again from the restored
     * isRootTab, so the same reducer is chosen after recreation.
     */
    @IgnoredOnParcel
    override val reducer: NavigationReducer<StackState, StackAction> =
        if (isRootTab) rootStackReducer else nestedStackReducer

    @Composable
    override fun Content(modifier: Modifier) {
        TopScreenContent(modifier = modifier.statusBarPadding())
    }
}
