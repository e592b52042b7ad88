package com.belroro.compose.settings.account.parentcontrol.pincode.composables

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.constraintlayout.compose.Measurer2
import androidx.constraintlayout.compose.a

/**
 * This adds nothing itself and passes the receiver and stored measurer straight to a.
 */
internal class PinPadSemantics(private val measurer: Measurer2) : (SemanticsPropertyReceiver) -> Unit {

    override fun invoke(receiver: SemanticsPropertyReceiver) {
        a(receiver, measurer)
    }

}
