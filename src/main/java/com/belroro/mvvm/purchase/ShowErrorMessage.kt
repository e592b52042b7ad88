package com.belroro.mvvm.purchase

import com.belroro.entity.NetErrorEntity
import com.belroro.repositories.NetErrorType

/**
 * Shows the screen's error state, as [startWatching] and [openVideo] do when the server fails: the
 * purchase screen has nothing to offer.
 */
internal fun SuitableProductViewModel.showErrorMessage() {
    errorLiveData.value = NetErrorEntity(true, NetErrorType.SERVER)
}
