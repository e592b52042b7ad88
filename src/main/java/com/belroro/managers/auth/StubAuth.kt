/*
 * Implements AuthWithSuccessListener with every method body left empty, so each call returns at
 * once without signing in, changing any state or invoking a callback.
 */
package com.belroro.managers.auth

import android.content.Intent
import com.belroro.repositories.models.SignInUp
import com.belroro.repositories.models.UpdatedCredential

class StubAuth : AuthWithSuccessListener{
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
    }

    override suspend fun logout() {

    }

    /**
     * onAuthSuccess is never invoked, so a caller that waits on it gets no signal.
     */
    override suspend fun signIn(signInUp: SignInUp, onAuthSuccess: (suspend () -> Boolean)?) {

    }

    override suspend fun signUp(signInUp: SignInUp) {

    }

    override suspend fun confirmSignUp(firstFactor: SignInUp) {

    }

    override suspend fun checkSession() {

    }

    override suspend fun updateCredential(credential: UpdatedCredential) {

    }

    override suspend fun initialize() {

    }

    override fun attachManager(manager: AccountManager?) {

    }


}
