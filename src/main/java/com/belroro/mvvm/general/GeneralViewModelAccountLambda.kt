/*
 * Gives a shared callback, reached through instance, that accepts an account and does nothing.
 */
package com.belroro.mvvm.general

import com.belroro.repositories.models.Account

/**
 * No-op account callback.
 */
private class GeneralViewModelAccountLambda : (Account) -> Unit {
    companion object {
        val instance = GeneralViewModelAccountLambda()
    }
    override fun invoke(account: Account) = Unit
}
