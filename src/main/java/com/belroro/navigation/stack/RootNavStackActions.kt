/*
 * Intents sent to the root stack's view model; RootNavStack sends SelectHomeTab.
 */
package com.belroro.navigation.stack

sealed interface RootNavStackActions {
    data object SelectHomeTab : RootNavStackActions
    data object OnClose : RootNavStackActions
}
