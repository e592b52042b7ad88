package com.belroro.managers.auth

import com.belroro.repositories.models.Account

/**
 * Told by each auth flow when it has signed an account in, so the account can be stored and the
 * sign-in or sign-up reported.
 */
interface FastAuthSuccessListener {
    suspend fun onAuthSuccess(account: Account, eventType: AuthEventType, authType: AuthType)
}
