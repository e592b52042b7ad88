// ContinuationImpl is internal to the standard library
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.belroro.repositories.auth

import com.belroro.repositories.models.AccountCheckResult
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

/**
 * Keeps checkEmail's progress across a suspension; invokeSuspend stores the Result and calls
 * checkEmail again with null and this object.
 */
internal class CheckEmailState (
    val repository: AuthRepositoryImpl,
    completion: Continuation<Any?>
) : ContinuationImpl(completion) {
    /**
     * An AccountCheckResult kept across the suspension.
     */
    var savedCheckResult: AccountCheckResult? = null
    var result: Any? = null
    var label: Int = 0

    override fun invokeSuspend(`result`: Result<Any?>): Any? {
        this.result = `result`
        // Only the sign bit changes, so label 2 becomes -2147483646.
        this.label = this.label or Int.MIN_VALUE
        return repository.checkEmail(null, this)
    }
}
