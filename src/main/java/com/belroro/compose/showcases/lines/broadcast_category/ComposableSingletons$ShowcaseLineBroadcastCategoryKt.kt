/*
 * Exposes the shared placeholder item content as a lazy-list item lambda that takes an index.
 */
package com.belroro.compose.showcases.lines.broadcast_category

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

object `ComposableSingletons$ShowcaseLineBroadcastCategoryKt` {
    val placeholderItem: @Composable LazyItemScope.(Int) -> Unit = placeholderItemContent
}
