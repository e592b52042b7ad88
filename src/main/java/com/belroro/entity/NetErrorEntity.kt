package com.belroro.entity

import com.belroro.repositories.NetErrorType

data class NetErrorEntity(
  val visible: Boolean = false,
  val errorType: NetErrorType = NetErrorType.NO_ERROR,
) {
    companion object {
        /**
         * Hidden, no-error instance; data class equality allows comparing against it.
         */
        val DEFAULT = NetErrorEntity()
    }
}
