/*
 * Picks the header step for a state. Sign-up password and network error map to FLOW_ITEMS[1],
 * Payment maps to FLOW_ITEMS[2], and every other state maps to FLOW_ITEMS[0].
 */
package com.belroro.mvvm.auth.united

import com.belroro.widget.headers.flow.AuthFlowItem

object PurchaseCurrentStepMapper : (State) -> AuthFlowItem {
    override fun invoke(state: State): AuthFlowItem = when (state) {

        is State.ErrorNetwork,
        is State.SignUpPassword,
        -> UnitedAuthViewModel.FLOW_ITEMS[1]

        is State.Payment -> UnitedAuthViewModel.FLOW_ITEMS[2]

        else -> UnitedAuthViewModel.FLOW_ITEMS[0]
    }
}
