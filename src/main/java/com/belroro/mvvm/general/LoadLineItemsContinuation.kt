// ContinuationImpl is internal to the standard library
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.belroro.mvvm.general

import com.belroro.repositories.models.GeneralLines
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

/**
 * Keeps the saved values and state of a suspended loadLineItems call; when resumed, it calls
 * loadLineItems again with itself as the continuation.
 */
internal class LoadLineItemsContinuation(
    val viewModel: GeneralViewModel,
    completion: Continuation<Any?>?
) : ContinuationImpl(completion) {
    var line: GeneralLines.Line? = null
    var savedValue: Any? = null
    var savedIterator: MutableIterator<GeneralLines.Line>? = null
    var savedViewModel: GeneralViewModel? = null
    var savedItems: MutableList<GeneralLines.Line>? = null
    var state: Int = 0
    override fun invokeSuspend(`$result`: Result<Any?>): Any? {
        // Stores the resume result on this object, where loadLineItems can read it after being
        // called again.
        this.savedValue = `$result`
        // ORing in Integer.MIN_VALUE sets the sign bit, so state becomes negative while its lower
        // bits stay as they were.
        this.state = this.state or Integer.MIN_VALUE
        // A suspend function reference is called here with its continuation as the last argument.
        @Suppress("UNCHECKED_CAST")
        return (GeneralViewModel::loadLineItems as (GeneralViewModel, MutableList<GeneralLines.Line>?, Continuation<kotlin.Unit>) -> Any?)(
            this.viewModel,
            null,
            this as Continuation<kotlin.Unit>
        )
    }
}
