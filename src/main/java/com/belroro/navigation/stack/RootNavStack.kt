/*
 * Top-level stack screen that answers the system back press. Off the home tab, back selects the
 * home tab. On the home tab, the first press shows a snackbar and the next press closes the task
 * while a flag is still set. The flag lives in remembered Compose state. It is set before the
 * snackbar event is sent and cleared by the snackbar's dismiss action, so the exit window lasts as
 * long as the snackbar. Which tab is current comes from RootNavStackViewModel state.
 */
package com.belroro.navigation.stack

import com.belroro.R
import androidx.activity.compose.BackHandler
import androidx.activity.compose.LocalActivity
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import com.belroro.navigation.reducer.rootStackReducer
import com.belroro.widget.compose.widget.utils.ShowSnackbar
import com.belroro.widget.compose.widget.utils.SnackbarController
import com.github.terrakok.modo.NavModel
import com.github.terrakok.modo.NavigationReducer
import com.github.terrakok.modo.stack.StackAction
import com.github.terrakok.modo.stack.StackScreen
import com.github.terrakok.modo.stack.StackState
import kotlinx.coroutines.launch
import kotlinx.parcelize.Parcelize

@Parcelize
class RootNavStack(
    val stackNavModel: NavModel<StackState, StackAction>,
) : StackScreen(stackNavModel) {
    /**
     * Always false, so back presses here are answered by the BackHandler in Content.
     */
    override val canNavigateBack: Boolean
        get() = false

    override val reducer: NavigationReducer<StackState, StackAction> = rootStackReducer

    @Composable
    override fun Content(modifier: Modifier) {
        val activity = LocalActivity.current
        //for snackbar
        val scope = rememberCoroutineScope()
        val doubleBackToExitPressedOnceText: String = stringResource(R.string.twice_click_to_exit)
        // True from the first home-tab back press until the snackbar is dismissed; remember keeps
        // it across recompositions.
        val doubleBackToExitPressedOnce: MutableState<Boolean> = remember { mutableStateOf(false) }
        val stackActionsVM: RootNavStackViewModel = hiltViewModel()
        val state by stackActionsVM.state.collectAsState()
        BackHandler(
            onBack = {
                when (state.isOnHomeTab) {
                    // Off the home tab, back only switches tabs and never exits.
                    false -> stackActionsVM.onAction(RootNavStackActions.SelectHomeTab)
                    true -> {
                        when {
                            // A second press while the snackbar is still showing finishes the
                            // activity and removes its task.
                            doubleBackToExitPressedOnce.value -> activity?.finishAndRemoveTask()
                            else -> scope.launch {
                                showSnackbar(
                                    doubleBackToExitPressedOnceText,
                                    doubleBackToExitPressedOnce
                                )
                            }
                        }
                    }
                }

            },
        )
        TopScreenContent()
    }

    /**
     * To show the snackbar's toast
     * @param text - snackbar's message
     * @param viewState - variable that stores information about the function call - for those cases when a double click is made
     *
     */
    private suspend fun showSnackbar(
        text: String,
        viewState: MutableState<Boolean>,
    ) {
        // Set first, so the next back press exits even before the snackbar appears.
        viewState.value = true
        SnackbarController.sendEvent(
            ShowSnackbar(
                message = text,
                dismissAction = { viewState.value = false }
            )
        )
    }
}
