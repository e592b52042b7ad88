/*
 * Consumer side of the geo-error signal, exposing the Boolean live data to observe.
 */
package com.belroro.utils

interface GeoErrorConsumer {
    fun observeGeoErrorEvent(): MutableSafeLiveData<Boolean>
}
