// ContinuationImpl is internal to the standard library
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.belroro.repositories.auth

import com.belroro.repositories.models.IsExists
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

/**
 * Keeps checkAccount's progress across a suspension; invokeSuspend stores the Result and calls
 * checkAccount again with two nulls and this object.
 */
internal class CheckAccountState (
    val repository: AuthRepositoryImpl,
    completion: Continuation<Any?>
) : ContinuationImpl(completion) {
    /**
     * Holds an IsExists value across the suspension.
     */
    var savedIsExists: IsExists? = null
    var result: Any? = null
    var label: Int = 0

    override fun invokeSuspend(`result`: Result<Any?>): Any? {
        this.result = `result`
        // Label 3 becomes -2147483645.
        this.label = this.label or Int.MIN_VALUE
        return repository.checkAccount(null, null, this)
    }
}
