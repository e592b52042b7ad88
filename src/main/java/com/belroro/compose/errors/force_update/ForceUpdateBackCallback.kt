package com.belroro.compose.errors.force_update

import androidx.activity.OnBackPressedCallback

/**
 * Created enabled, so while registered it consumes every back press.
 */
internal class ForceUpdateBackCallback : OnBackPressedCallback(true) {
    override fun handleOnBackPressed() {
        // Back navigation is swallowed on this screen.
    }
}
