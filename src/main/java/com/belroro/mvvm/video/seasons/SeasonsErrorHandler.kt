/*
 * Reports a failed seasons request by posting a visible NetErrorEntity of the given type to the
 * view model's error LiveData.
 */
package com.belroro.mvvm.video.seasons

import com.belroro.entity.NetErrorEntity
import com.belroro.repositories.NetErrorType

internal class SeasonsErrorHandler(private val viewModel: VideoSeasonsViewModel) : Function1<NetErrorType, Unit> {
    override fun invoke(type: NetErrorType) {
        viewModel.error.postValue(NetErrorEntity(visible = true, errorType = type))
    }
}
