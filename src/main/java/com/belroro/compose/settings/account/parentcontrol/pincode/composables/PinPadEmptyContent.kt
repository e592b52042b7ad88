package com.belroro.compose.settings.account.parentcontrol.pincode.composables

import androidx.compose.runtime.Composer

internal class PinPadEmptyContent : (Composer, Int) -> Unit {
    /**
     * For example, changed 6 passes because 6 and 3 is 2, while changed 1 or 3 throws.
     */
    override fun invoke(composer: Composer, changed: Int) {
        // Only a skipped composition is handled; anything else throws.
        if ((changed and 3) != 2 || !composer.skipping) {
            throw NullPointerException()
        }
        composer.skipToGroupEnd()
    }
}
