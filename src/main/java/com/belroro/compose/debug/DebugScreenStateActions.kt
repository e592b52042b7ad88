/*
 * Lists every action the debug screen can send as one sealed set, so a `when` over it can be
 * checked to cover each case; plain clicks are single objects, and choices that carry input are
 * data classes.
 */
package com.belroro.compose.debug

sealed interface DebugScreenStateActions {
    data object OnShowScreenKey : DebugScreenStateActions
    data object OnSubsLoginClick : DebugScreenStateActions
    data class OnStageSelect(val stage: String) : DebugScreenStateActions
    data class OnDialogsCreate(val count: Int) : DebugScreenStateActions
    /**
     * Both login and password travel as plain strings in this one action.
     */
    data class OnSaveLoginPass(val login: String, val password: String) : DebugScreenStateActions
    data object OnShowPlayerDebugInfoClick : DebugScreenStateActions
    data class OnExtraTerritorianSelect(val extra: String) : DebugScreenStateActions
    data object OnRandomLoginAndPassClick : DebugScreenStateActions
    data object OnShowRootClick : DebugScreenStateActions
    data object OnCloseClick : DebugScreenStateActions
}
