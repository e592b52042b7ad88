// ContinuationImpl is internal to the standard library
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.belroro.repositories.auth

import kotlin.Unit
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

/**
 * Keeps resetPassword's progress across a suspension; invokeSuspend stores the Result and
 * re-enters resetPassword with two nulls and this object.
 */
internal class ResetPasswordState (
    val repository: AuthRepositoryImpl,
    completion: Continuation<Any?>
) : ContinuationImpl(completion) {
    var savedUnit: Unit? = null
    /**
     * Two Int slots and a Unit slot kept across the suspension, starting at 0 and null.
     */
    var savedFirstInt: Int = 0
    var savedSecondInt: Int = 0
    var result: Any? = null
    var label: Int = 0

    override fun invokeSuspend(`result`: Result<Any?>): Any? {
        this.result = `result`
        this.label = this.label or Int.MIN_VALUE
        return repository.resetPassword(null, null, this)
    }
}
