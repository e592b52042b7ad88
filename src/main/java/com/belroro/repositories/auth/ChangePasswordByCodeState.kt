// ContinuationImpl is internal to the standard library
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.belroro.repositories.auth

import com.belroro.repositories.models.Account
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

/**
 * Keeps changePasswordByCode's progress across a suspension; invokeSuspend re-enters that method
 * with three null arguments and this object.
 */
internal class ChangePasswordByCodeState (
    val repository: AuthRepositoryImpl,
    completion: Continuation<Any?>
) : ContinuationImpl(completion) {
    /**
     * Room for an Account across the suspension; nothing in this class sets it.
     */
    var savedAccount: Account? = null
    var result: Any? = null
    var label: Int = 0

    override fun invokeSuspend(`result`: Result<Any?>): Any? {
        this.result = `result`
        this.label = this.label or Int.MIN_VALUE
        return repository.changePasswordByCode(null, null, null, this)
    }
}
