/*
 * Error callback that posts a NetErrorEntity with flag true and the given type to the view model's
 * netError.
 */
package com.belroro.mvvm.general

import com.belroro.entity.NetErrorEntity
import com.belroro.repositories.NetErrorType

internal class GetParentContentIdMeta(
    private val viewModel: GeneralViewModel,
) : (NetErrorType) -> Unit {
    override fun invoke(type: NetErrorType) {
        viewModel.netError.postValue(NetErrorEntity(true, type))
    }
}
