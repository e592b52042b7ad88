/*
 * Renders one DialogShow in a container chosen from its flags and the device: a loading dialog
 * gets a plain Dialog whose dismiss requests do nothing, a tablet in landscape gets a fully
 * expanded modal bottom sheet, and every other dialog gets a plain Dialog. Each branch draws
 * AppDialog with isIcon false; the branches differ only in their container and in the loading or
 * wide-landscape flags. Cancellation reaches the caller only through onDialogCancel.
 */
package com.belroro.dialogs

import androidx.activity.compose.BackHandler
import androidx.compose.runtime.Composable
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import com.belroro.widget.compose.theme.LocalDevice
import com.composables.core.ModalBottomSheet
import com.composables.core.ModalSheetProperties
import com.composables.core.SheetDetent
import com.composables.core.rememberModalBottomSheetState

@Composable
fun renderDialog(
    data: DialogShow,
    onDialogCancel: (DialogShow) -> Unit
) {
    // Both flags must hold, so a tablet in portrait or a phone in landscape still gets the
    // centered Dialog.
    val isWideLand = LocalDevice.current.isTablet && LocalDevice.current.isLandscape

    // Back presses cancel only cancelable dialogs; for the others the press does nothing.
    BackHandler(onBack = {
        if (data.isCancelable) onDialogCancel(data)
    })

    if (data.isLoadingDialog) {
        // Loading dialogs ignore dismiss requests
        Dialog(
            onDismissRequest = {},
            properties = DialogProperties(
                dismissOnBackPress = data.isCancelable,
                dismissOnClickOutside = data.isCancelable,
                usePlatformDefaultWidth = false,
                decorFitsSystemWindows = false
            )
        ) {
            AppDialog(dialog = data, isIcon = false, isLoadingDialog = true)
        }
    } else {
        if (isWideLand) {
            // The sheet state is remembered across recompositions, so the sheet opens at
            // FullyExpanded when first shown.
            val bottomSheetState = rememberModalBottomSheetState(
                initialDetent = SheetDetent.FullyExpanded
            )

            ModalBottomSheet(
                bottomSheetState,
                ModalSheetProperties(data.isCancelable, data.isCancelable),
                { onDialogCancel(data) }
            ) {
                AppDialog(
                    dialog = data,
                    isIcon = false,
                    isLoadingDialog = false,
                    useWideLand = true
                )
            }
        } else {
            Dialog(
                onDismissRequest = { onDialogCancel(data) },
                properties = DialogProperties(
                    dismissOnBackPress = data.isCancelable,
                    dismissOnClickOutside = data.isCancelable,
                    usePlatformDefaultWidth = false
                )
            ) {
                AppDialog(dialog = data, isIcon = false, isLoadingDialog = false)
            }
        }
    }
}
