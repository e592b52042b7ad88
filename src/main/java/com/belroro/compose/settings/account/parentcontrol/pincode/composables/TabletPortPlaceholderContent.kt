/*
 * Composable body that never emits content; each call either skips or throws.
 */
package com.belroro.compose.settings.account.parentcontrol.pincode.composables

import androidx.compose.runtime.Composer

internal class TabletPortPlaceholderContent : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        // It skips only when the low two changed bits equal 2 and the composer is skipping; for
        // example, changed 6 gives 2.
        if ((changed and 3) != 2 || !composer.skipping) {
            throw NullPointerException()
        }
        composer.skipToGroupEnd()
    }
}
