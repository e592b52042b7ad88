// ContinuationImpl is internal to the standard library
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.belroro.repositories.auth

import kotlin.Unit
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

/**
 * Keeps bindTv's progress across a suspension; invokeSuspend stores the incoming Result and calls
 * bindTv again with null and this object.
 */
internal class BindTvState (
    val repository: AuthRepositoryImpl,
    completion: Continuation<Any?>
) : ContinuationImpl(completion) {
    var savedUnit: Unit? = null
    var result: Any? = null
    var label: Int = 0

    override fun invokeSuspend(`result`: Result<Any?>): Any? {
        this.result = `result`
        // Ors in Int.MIN_VALUE, so label 2 reads as -2147483646 with the low bits unchanged.
        this.label = this.label or Int.MIN_VALUE
        return repository.bindTv(null, this)
    }
}
