/*
 * Semantics block that stores the given design-info provider under DesignInfoDataKey, so anything
 * reading that key from this node's semantics gets the provider.
 */
package com.belroro.compose.settings.account.parentcontrol.pincode.composables

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.constraintlayout.compose.DesignInfoDataKey
import androidx.constraintlayout.compose.DesignInfoProvider

internal class TabletLandToolingSemantics(private val measurer: DesignInfoProvider) : (SemanticsPropertyReceiver) -> Unit {
  override fun invoke(receiver: SemanticsPropertyReceiver) {
    receiver[DesignInfoDataKey] = measurer
  }
}
