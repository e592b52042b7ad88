/*
 * Declares a private Style object with no members, marked @Immutable.
 */
package com.belroro.compose.player.composables.controls

import androidx.compose.runtime.Immutable

@Immutable
private object Style
