package com.belroro.compose.settings.account.parentcontrol.pincode.composables

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.constraintlayout.compose.Measurer2
import androidx.constraintlayout.compose.designInfoProvider

class MeasurerSemanticsAction(
    private val measurer: Measurer2
) : Function1<SemanticsPropertyReceiver, Unit> {

    /**
     * Sets the measurer as the design info provider on the semantics node this action is applied
     * to.
     */
    override fun invoke(receiver: SemanticsPropertyReceiver) {
        val measurerState = measurer
        receiver.designInfoProvider = measurerState
    }
}
