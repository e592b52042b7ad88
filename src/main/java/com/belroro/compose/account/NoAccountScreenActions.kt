/*
 * User actions from the no-account screen: sign in or up, debug, back.
 */
package com.belroro.compose.account

sealed interface NoAccountScreenActions {
    data object OnSignInUpClick : NoAccountScreenActions
    data object OnDebugClick : NoAccountScreenActions
    data object OnBackClick : NoAccountScreenActions
}
