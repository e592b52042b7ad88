// ContinuationImpl is internal to the standard library
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.belroro.repositories.auth

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

/**
 * Keeps getLocalAccount's progress across a suspension; invokeSuspend stores the Result and calls
 * getLocalAccount again with this object as its sole argument.
 */
internal class GetLocalAccountState (
    val repository: AuthRepositoryImpl,
    completion: Continuation<Any?>
) : ContinuationImpl(completion) {
    var result: Any? = null
    var label: Int = 0

    override fun invokeSuspend(`result`: Result<Any?>): Any? {
        this.result = `result`
        // Sets bit 31, so label 1 becomes -2147483647.
        this.label = this.label or Int.MIN_VALUE
        return repository.getLocalAccount(this)
    }
}
