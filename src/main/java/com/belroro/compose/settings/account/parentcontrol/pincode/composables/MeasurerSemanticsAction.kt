/*
 * A semantics block that stores a ConstraintLayout design-info provider under DesignInfoDataKey,
 * so anything that reads that key from the node can query the provider.
 */
package com.belroro.compose.settings.account.parentcontrol.pincode.composables

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.constraintlayout.compose.DesignInfoDataKey
import androidx.constraintlayout.compose.DesignInfoProvider

class MeasurerSemanticsAction(
    private val measurer: DesignInfoProvider
) : Function1<SemanticsPropertyReceiver, Unit> {

    override fun invoke(receiver: SemanticsPropertyReceiver) {
        val measurerState = measurer
        receiver[DesignInfoDataKey] = measurerState
    }
}
