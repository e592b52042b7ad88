/*
 * Shows the close button only while the state is Payment.
 */
package com.belroro.mvvm.auth.united

object IsCloseVisibleFilter : (State) -> Boolean {
    override fun invoke(state: State): Boolean {
        return state is State.Payment
    }
}
