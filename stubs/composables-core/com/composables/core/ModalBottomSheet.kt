// Stand-in for com.composables:core (not served by the registry): the modal bottom sheet pieces
// the app calls — SheetDetent, ModalBottomSheetState/rememberModalBottomSheetState,
// ModalSheetProperties and ModalBottomSheet. The sheet is drawn in a full-screen dialog window over
// a scrim, at the bottom edge, at its content's height; it is either hidden or fully expanded.
package com.composables.core

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Stable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.Saver
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties

/** A resting height of a sheet. Only the two built-in detents are supported. */
class SheetDetent private constructor(val identifier: String) {
    override fun toString(): String = "SheetDetent($identifier)"

    companion object {
        val FullyExpanded = SheetDetent("fully-expanded")
        val Hidden = SheetDetent("hidden")

        internal fun of(identifier: String): SheetDetent =
            if (identifier == Hidden.identifier) Hidden else FullyExpanded
    }
}

/** Dismissal rules of a modal sheet: by the back key and by a tap on the scrim outside it. */
class ModalSheetProperties(
    val dismissOnBackPress: Boolean = true,
    val dismissOnClickOutside: Boolean = true,
)

@Stable
class ModalBottomSheetState internal constructor(initialDetent: SheetDetent) {
    /** The detent the sheet rests at now. */
    var currentDetent: SheetDetent by mutableStateOf(initialDetent)

    /** The detent the sheet is heading to; without animation it equals [currentDetent]. */
    val targetDetent: SheetDetent get() = currentDetent

    val isIdle: Boolean get() = true

    internal companion object {
        val Saver: Saver<ModalBottomSheetState, String> = Saver(
            save = { it.currentDetent.identifier },
            restore = { ModalBottomSheetState(SheetDetent.of(it)) },
        )
    }
}

@Composable
fun rememberModalBottomSheetState(initialDetent: SheetDetent): ModalBottomSheetState =
    rememberSaveable(saver = ModalBottomSheetState.Saver) { ModalBottomSheetState(initialDetent) }

/**
 * Shows [content] as a bottom sheet while [state] is not [SheetDetent.Hidden]. A dismissal allowed by
 * [properties] hides the sheet and calls [onDismiss].
 */
@Composable
fun ModalBottomSheet(
    state: ModalBottomSheetState,
    properties: ModalSheetProperties = ModalSheetProperties(),
    onDismiss: () -> Unit = {},
    content: @Composable BoxScope.() -> Unit,
) {
    if (state.currentDetent == SheetDetent.Hidden) return
    val dismiss = {
        state.currentDetent = SheetDetent.Hidden
        onDismiss()
    }
    Dialog(
        onDismissRequest = dismiss,
        properties = DialogProperties(
            dismissOnBackPress = properties.dismissOnBackPress,
            dismissOnClickOutside = false,
            usePlatformDefaultWidth = false,
            decorFitsSystemWindows = false,
        ),
    ) {
        val scrimInteraction = remember { MutableInteractionSource() }
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(Color.Black.copy(alpha = 0.32f))
                .clickable(
                    interactionSource = scrimInteraction,
                    indication = null,
                    enabled = properties.dismissOnClickOutside,
                    onClick = dismiss,
                ),
            contentAlignment = Alignment.BottomCenter,
        ) {
            val sheetInteraction = remember { MutableInteractionSource() }
            // Swallows taps on the sheet so they don't reach the scrim.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .clickable(interactionSource = sheetInteraction, indication = null, onClick = {}),
                content = content,
            )
        }
    }
}
