/*
 * Declares a class with no members whose initializer builds a SingleLiveEvent without keeping it.
 */
package com.belroro.repositories

import com.belroro.utils.SingleLiveEvent

class ExceptionHandler {

    init {
        SingleLiveEvent<Any>()
    }
}
