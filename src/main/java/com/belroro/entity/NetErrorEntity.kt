package com.belroro.entity

import com.belroro.repositories.NetErrorType
import com.belroro.repositories.Result
import com.belroro.repositories.handleError

data class NetErrorEntity(
  val visible: Boolean = false,
  val errorType: NetErrorType = NetErrorType.NO_ERROR,
) {
    companion object {
        /**
         * Hidden, no-error instance; data class equality allows comparing against it.
         */
        val DEFAULT = NetErrorEntity()

        /** Shown for any error kind but NO_ERROR. */
        fun from(type: NetErrorType): NetErrorEntity =
            NetErrorEntity(visible = type != NetErrorType.NO_ERROR, errorType = type)

        /** A network or server failure is shown; any other throwable gives the hidden DEFAULT. */
        fun from(error: Throwable): NetErrorEntity {
            var type = NetErrorType.NO_ERROR
            Result(Unit, error).handleError { type = it }
            return from(type)
        }
    }
}
