// ContinuationImpl is internal to the standard library
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.belroro.repositories.auth

import kotlin.coroutines.jvm.internal.ContinuationImpl

internal class SaveSocialEmailContinuation : ContinuationImpl(null) {

    var result: Any? = null
    var label: Int = 0

    // Never usable: construction always fails.
    init {
        throw NullPointerException()
    }

    /**
     * Stores the result and sets the label's sign bit, then always throws NullPointerException
     * anyway.
     */
    public override fun invokeSuspend(p1: Result<Any?>): Any? {
        this.result = p1
        this.label = label or Integer.MIN_VALUE
        throw NullPointerException()
    }

}
