/*
 * Holds one composable lambda in a static field, so every caller reuses the same instance.
 */
package com.belroro.compose.showcases.lines.categories.broadcast

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance

object ComposableSingletonsShowcaseLineBroadcastCategoryKt {
    @JvmField
    val content: ComposableLambda = composableLambdaInstance(164155700, false) { composer: Composer, changed: Int ->
        if (changed and 3 == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        }
    }
}
