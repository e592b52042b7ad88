// ContinuationImpl is internal to the standard library
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.belroro.repositories.auth

import com.belroro.repositories.models.Account
import kotlin.coroutines.jvm.internal.ContinuationImpl

internal class SwitchProfileContinuation(val repository: AuthRepositoryImpl, continuation: ContinuationImpl?) : ContinuationImpl(continuation) {

    var result: Any? = null
    var account: Account? = null
    var label: Int = 0

    public override fun invokeSuspend(p1: Result<Any?>): Any? {
        this.result = p1
        // The sign bit flags a resumption and the lower bits keep the old label; switchProfile is
        // then re-entered with a null argument.
        this.label = label or Integer.MIN_VALUE
        return repository.switchProfile(null, this)
    }
}
