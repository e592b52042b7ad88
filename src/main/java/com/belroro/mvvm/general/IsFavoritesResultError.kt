/*
 * Posts NetErrorEntity(true, type) to the model's netError for each network error type it is
 * invoked with, with the same body as BannerResultError.
 */
package com.belroro.mvvm.general

import com.belroro.entity.NetErrorEntity
import com.belroro.repositories.NetErrorType

class IsFavoritesResultError(private val model: GeneralViewModel): (NetErrorType) -> Unit {
    override fun invoke(type: NetErrorType) {
        model.netError.postValue(NetErrorEntity(true, type))
    }
}
