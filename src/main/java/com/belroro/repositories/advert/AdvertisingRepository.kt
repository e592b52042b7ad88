/*
 * Loads advertising info, then reads its id from what was loaded.
 */
package com.belroro.repositories.advert

interface AdvertisingRepository {

    fun loadAdvertisingInfo(): Unit?

    fun getAdvertisingId(): String

}
