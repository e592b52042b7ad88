/*
 * Reports a network failure by posting NetErrorEntity(true, type) to the model's netError, once
 * for each error type it is invoked with.
 */
package com.belroro.mvvm.general

import com.belroro.entity.NetErrorEntity
import com.belroro.repositories.NetErrorType

class BannerResultError(private val model: GeneralViewModel) : (NetErrorType) -> Unit {
    override fun invoke(type: NetErrorType) {
        model.netError.postValue(NetErrorEntity(true, type))
    }
}
