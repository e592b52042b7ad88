/*
 * Producer view giving access to the refresh-downloads event, which accepts any value, including
 * null.
 */
package com.belroro.utils

interface RefreshDownloadsProducer {
    val refreshDownloadsEvent: SingleLiveEvent<Any?>
}
