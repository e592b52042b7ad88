package com.belroro.compose.settings.account

import android.content.DialogInterface
import com.belroro.dialogs.TupleDialogResult

internal class UnsubscribeSocialDialogHandler(private val callback: () -> Unit) {

  suspend fun handle(result: TupleDialogResult) {
    // The callback runs only for the positive button (the dialog's "Disconnect").
    if (result.buttonId == DialogInterface.BUTTON_POSITIVE) {
      callback()
    }
  }
}
