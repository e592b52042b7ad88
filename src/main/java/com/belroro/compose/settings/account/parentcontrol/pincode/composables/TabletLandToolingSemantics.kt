package com.belroro.compose.settings.account.parentcontrol.pincode.composables

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.constraintlayout.compose.Measurer2
import androidx.constraintlayout.compose.designInfoProvider

/**
 * Semantics block that sets the measurer as the design info provider, so layout tooling can query
 * it.
 */
internal class TabletLandToolingSemantics(private val measurer: Measurer2) : (SemanticsPropertyReceiver) -> Unit {
  override fun invoke(receiver: SemanticsPropertyReceiver) {
    receiver.designInfoProvider = measurer
  }
}
