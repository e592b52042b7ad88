// ContinuationImpl is internal to the standard library
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.belroro.repositories.auth

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

/**
 * Keeps getProfiles's progress across a suspension; invokeSuspend stores the Result and calls
 * getProfiles again with this object as its sole argument.
 */
internal class GetProfilesState (
    val repository: AuthRepositoryImpl,
    completion: Continuation<Any?>
) : ContinuationImpl(completion) {
    var savedValue: Any? = null
    /**
     * Typed List<Nothing>, so it can only ever hold null or an empty list.
     */
    var savedEmptyList: List<Nothing>? = null
    var result: Any? = null
    var label: Int = 0

    override fun invokeSuspend(`result`: Result<Any?>): Any? {
        this.result = `result`
        this.label = this.label or Int.MIN_VALUE
        return repository.getProfiles(this)
    }
}
