/*
 * Closes two router screens in a row after a successful sign-in.
 */
package com.belroro.mvvm.auth.restore

class SignInSuccessAction(private val model: RestorePasswordViewModel) :
    () -> Unit {
    override fun invoke() {
        model.router.close()
        model.router.close()
    }
}
