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
     * nestedStackReducer.
     */
    @IgnoredOnParcel
    val reducer = nestedStackReducer

    @Composable
    override fun N2(modifier: Modifier) {
        i(modifier = modifier)
    }

    /**
     * Returns the reducer fixed at construction instead of a new one per call.
     */
    override fun c(): NavigationReducer<StackState, StackAction> = reducer
}
