/*
 * An empty style holder for this screen, marked @Immutable for Compose.
 */
package com.belroro.compose.settings.bindtv.composables

import androidx.compose.runtime.Immutable

@Immutable
internal object Style {

}
