/*
 * A marker interface with no members, implemented by GeoErrorObserver.
 */
package com.belroro.utils

interface GeoErrorProducer
