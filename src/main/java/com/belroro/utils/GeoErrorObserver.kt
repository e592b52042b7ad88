/*
 * A singleton holding the geo-error Boolean live data, seeded with false. observeGeoErrorEvent
 * returns that same instance, so every consumer shares one value.
 */
package com.belroro.utils

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class GeoErrorObserver @Inject constructor() : GeoErrorProducer, GeoErrorConsumer {
    init {
        SingleLiveEvent<Any>()
    }

    override fun observeGeoErrorEvent(): MutableSafeLiveData<Boolean> = errorEvent
    val errorEvent: MutableSafeLiveData<Boolean> = MutableSafeLiveData(false)
}
