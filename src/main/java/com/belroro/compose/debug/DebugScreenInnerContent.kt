/*
 * Maps each debug-screen action to a call on DebugViewModel and serves as the screen's onAction
 * callback. The two navigation actions call the router directly on the caller's thread. Five
 * setting changes run in viewModelScope on Dispatchers.IO, and two toggles run on that scope's
 * default dispatcher, so all of them end when the view model's scope is cancelled.
 */
package com.belroro.compose.debug

import androidx.lifecycle.viewModelScope
import com.belroro.extensions.collectOnce
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Implementing Function1 lets an instance be passed anywhere a (DebugScreenStateActions) -> Unit
 * callback is expected.
 */
class DebugScreenInnerContent(private val model: DebugViewModel) : Function1<DebugScreenStateActions, Unit> {
    override fun invoke(action: DebugScreenStateActions) {
        when (action) {
            is DebugScreenStateActions.OnCloseClick -> model.mainRouter.close()
            is DebugScreenStateActions.OnExtraTerritorianSelect -> model.viewModelScope.launch(Dispatchers.IO) { model.selectExtraTerritorian(action) }
            is DebugScreenStateActions.OnShowRootClick -> model.mainRouter.openNotifications()
            is DebugScreenStateActions.OnSubsLoginClick -> model.viewModelScope.launch(Dispatchers.IO) { model.toggleSubsLoginPass() }
            is DebugScreenStateActions.OnSaveLoginPass -> model.viewModelScope.launch(Dispatchers.IO) { model.saveLoginAndPass(action) }
            is DebugScreenStateActions.OnRandomLoginAndPassClick -> model.viewModelScope.launch { model.toggleRandomLoginPass() }
            is DebugScreenStateActions.OnShowPlayerDebugInfoClick -> model.viewModelScope.launch(Dispatchers.IO) { model.togglePlayerDebugInfo() }
            is DebugScreenStateActions.OnStageSelect -> model.viewModelScope.launch(Dispatchers.IO) { model.selectStage(action) }
            is DebugScreenStateActions.OnShowScreenKey -> model.viewModelScope.launch { model.toggleShowScreenKey() }
            is DebugScreenStateActions.OnDialogsCreate -> repeat(action.count) {
                // it starts at zero, so a count of 3 gives dialogs numbered #1 to #3.
                val description = "Some description for dialog #${it + 1}"
                val title = "Dialog #${it + 1}"
                // collectOnce is called from non-suspending code, so the loop requests every
                // dialog without waiting for any answer.
                model.dialogResolver.showDialog(title = title, message = description, positive = "Yes", negative = "No", neutral = "Maybe", isCancelable = true)
                    .collectOnce(model.viewModelScope, null)
            }
        }
    }
}
