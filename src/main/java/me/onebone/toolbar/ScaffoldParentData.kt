/*
 * Holds the alignment a scaffold child asks for; null means none was set.
 */
package me.onebone.toolbar

import androidx.compose.ui.Alignment

internal data class ScaffoldParentData(
    val alignment: Alignment? = null
)
