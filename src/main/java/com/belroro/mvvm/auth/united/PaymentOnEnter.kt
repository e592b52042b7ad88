/*
 * Runs when the Payment state is entered: it starts the payment use case on the main dispatcher
 * and turns its outcome into state machine events.
 */
package com.belroro.mvvm.auth.united

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal class PaymentOnEnter(val viewModel: UnitedAuthViewModel) : (State.Payment, Event) -> Unit {

    override fun invoke(state: State.Payment, event: Event) {
        viewModel.viewModelScope.launch(Dispatchers.Main) {

            // Only Completed and Error cause a state change; other PaymentTransaction values are
            // ignored.
            paymentProcess(viewModel.paymentUseCase())
                .collect() { it ->
                    when (it) {
                        is PaymentTransaction.Completed -> {
                            // Emitted before OnPaymentSuccess is sent, since that event carries
                            // only the account's isDeleted flag.
                            viewModel.userAccount.emit(it.account)
                            viewModel.updateStateMachine(Event.OnPaymentSuccess(it.account.isDeleted))
                        }
                        is PaymentTransaction.Error -> {
                            viewModel.updateStateMachine(Event.OnPaymentError)
                        }
                        else -> {}
                    }
                }
        }
    }
}
