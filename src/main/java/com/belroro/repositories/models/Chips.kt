/*
 * Contract for a type that renders itself as a chip inside Compose.
 */
package com.belroro.repositories.models

import androidx.compose.runtime.Composable

interface Chips {
    @Composable
    fun DrawChip()
}
