/*
 * Runs the supplied callback only when the dialog result reports the positive button.
 */
package com.belroro.compose.settings.account

import android.content.DialogInterface
import com.belroro.dialogs.TupleDialogResult

internal class SubscribeSocialDialogHandler(private val callback: () -> Unit) {

  suspend fun handle(result: TupleDialogResult) {
    if (result.buttonId == DialogInterface.BUTTON_POSITIVE) {
      callback()
    }
  }
}
