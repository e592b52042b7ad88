/*
 * Event asking DialogController to draw dialogContent under this id for hostKey; by default it
 * draws nothing and has no dismiss callback.
 */
package com.belroro.dialogs

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Stable
import androidx.compose.ui.Modifier
import java.util.UUID

@Stable
data class DialogShow(
    override val id: UUID,
    override val hostKey: String,
    val isCancelable: Boolean,
    val isLoadingDialog: Boolean = false,
    val dialogContent: @Composable (Modifier) -> Unit = {},
    val dismissAction: (() -> Unit)? = null
) : DialogEvent
