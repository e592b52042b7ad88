// ContinuationImpl is internal to the standard library
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.belroro.repositories.auth

import kotlin.Unit
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

/**
 * Keeps logout's progress across a suspension; invokeSuspend stores the Result and calls logout
 * again with this object as its only argument.
 */
internal class LogoutState (
    val repository: AuthRepositoryImpl,
    completion: Continuation<Any?>
) : ContinuationImpl(completion) {
    var savedUnit: Unit? = null
    var result: Any? = null
    var label: Int = 0

    override fun invokeSuspend(`result`: Result<Any?>): Any? {
        this.result = `result`
        // Label 1 becomes -2147483647, and the low bits are kept.
        this.label = this.label or Int.MIN_VALUE
        return repository.logout(this)
    }
}
