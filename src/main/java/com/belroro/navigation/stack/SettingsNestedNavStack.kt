package com.belroro.navigation.stack

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.belroro.navigation.reducer.nestedStackReducer
import com.github.terrakok.modo.NavModel
import com.github.terrakok.modo.NavigationReducer
import com.github.terrakok.modo.stack.StackAction
import com.github.terrakok.modo.stack.StackScreen
import com.github.terrakok.modo.stack.StackState
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize

@Parcelize
class SettingsNestedNavStack(
    private val stackNavModel: NavModel<StackState, StackAction>,
) : StackScreen(
    stackNavModel
) {

    /**
     * Not written to the parcel; the initializer runs again on restore, so the reducer is always
     * nestedStackReducer. It is fixed at construction instead of a new one per call.
     */
    @IgnoredOnParcel
    override val reducer: NavigationReducer<StackState, StackAction> = nestedStackReducer

    @Composable
    override fun Content(modifier: Modifier) {
        TopScreenContent(modifier = modifier)
    }
}
