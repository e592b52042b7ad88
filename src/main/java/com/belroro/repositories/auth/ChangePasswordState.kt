// ContinuationImpl is internal to the standard library
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.belroro.repositories.auth

import kotlin.coroutines.jvm.internal.ContinuationImpl

internal class ChangePasswordState (
    
) : ContinuationImpl(throw NullPointerException()) {
    /**
     * Last Result given to invokeSuspend.
     */
    var result: Any? = null
    var label: Int = 0

    override fun invokeSuspend(`result`: Result<Any?>): Any? {
        this.result = `result`
        // Sets the sign bit of label without touching its low bits, so label 0 becomes
        // Int.MIN_VALUE.
        this.label = this.label or Int.MIN_VALUE
        throw NullPointerException()
    }
}
