/*
 * Declares the suspendable sign-in, sign-up, session and logout contract that each authentication
 * method implements; onActivityResult has an empty default body, so only implementations that
 * handle activity results need to override it.
 */
package com.belroro.managers.auth

import android.content.Intent
import com.belroro.repositories.models.SignInUp
import com.belroro.repositories.models.UpdatedCredential

interface Auth {
    fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?
    ) {
    }
    suspend fun initialize()
    suspend fun signIn(
        credentials: SignInUp = SignInUp.EMPTY,
        onStartResultExpected: (suspend () -> Boolean)? = null
    )

    suspend fun signUp(signInUp: SignInUp = SignInUp.EMPTY)
    suspend fun confirmSignUp(firstFactor: SignInUp)

    suspend fun checkSession()
    suspend fun updateCredential(credential: UpdatedCredential)
    suspend fun logout()

    companion object
}
