/*
 * A singleton whose initializer builds a MutableSafeLiveData seeded with the current date and does
 * not keep it.
 */
package com.belroro.repositories.source.network

import com.belroro.utils.MutableSafeLiveData
import java.util.Date
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class ServerDateTimeHandler @Inject constructor() {
    init {
        MutableSafeLiveData<Date>(Date())
    }
}
