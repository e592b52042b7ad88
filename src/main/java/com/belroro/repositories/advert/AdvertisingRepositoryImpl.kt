/*
 * Fetches the Google Play advertising info and keeps it in memory for getAdvertisingId, which
 * returns an empty string until a load has succeeded.
 */
package com.belroro.repositories.advert

import android.content.Context
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers

class AdvertisingRepositoryImpl @Inject constructor(
    @ApplicationContext val context: Context,
) : AdvertisingRepository {

    private var advertisingInfo: AdvertisingIdClient.Info? = null

    override fun getAdvertisingId(): String = advertisingInfo?.id ?: ""

    /**
     * getAdvertisingIdInfo runs on whichever thread calls this; a failure is swallowed and leaves
     * any earlier value in place.
     */
    override fun loadAdvertisingInfo(): Unit? = with(CoroutineScope(Dispatchers.IO)) {
        try {
            advertisingInfo = AdvertisingIdClient.getAdvertisingIdInfo(context.applicationContext)
        } catch (_: Throwable) {
            // On failure the advertising id stays empty
        }
    }
}
