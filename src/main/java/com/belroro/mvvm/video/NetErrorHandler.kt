/*
 * A callback that wraps each reported network error type in an error entity, flagged true, and
 * posts it to the view model's netError.
 */
package com.belroro.mvvm.video

import com.belroro.entity.NetErrorEntity
import com.belroro.repositories.NetErrorType

internal class NetErrorHandler(private val model: VideoInfoViewModel) : (NetErrorType) -> Unit {
    override fun invoke(errorType: NetErrorType) {
        model.netError.postValue(
            NetErrorEntity(
                true,
                errorType
            )
        )
    }
}
