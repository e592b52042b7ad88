/*
 * Declares an empty class that Compose treats as immutable.
 */
package me.onebone.toolbar

import androidx.compose.runtime.Immutable

@Immutable
class FabPlacement
