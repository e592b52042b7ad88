/*
 * Predicate that accepts any account other than Account.EMPTY.
 */
package com.belroro.mvvm.video

import com.belroro.repositories.models.Account

internal object HasAccountFilter : (Account) -> Boolean {
    override fun invoke(account: Account): Boolean = account != Account.EMPTY
}
