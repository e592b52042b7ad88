/*
 * Models one-off UI effects as a closed set; the variants that target a view carry its @IdRes
 * resource ID.
 */
package com.belroro.mvvm.auth.united

import androidx.annotation.IdRes

sealed class SideEffect {
    /**
     * Carries two view IDs: one to focus and one whose focus is cleared.
     */
    data class OnFocusPassword(
        @IdRes val viewId: Int,
        @IdRes val clearFocusViewId: Int
    ) : SideEffect()

    data object OnFocusEmail : SideEffect()
    data object OnFocusPhone : SideEffect()
    data class OnBackTransition(@IdRes val viewId: Int) : SideEffect()
    data class OnForceHideIme(@IdRes val viewId: Int) : SideEffect()
}
