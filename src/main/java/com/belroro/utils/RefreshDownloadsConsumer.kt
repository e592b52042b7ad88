/*
 * Consumer view of the refresh-downloads event, kept read-only by the out-projected type.
 */
package com.belroro.utils

interface RefreshDownloadsConsumer {
    fun observeRefreshDownloads(): SingleLiveEvent<out Any?>
}
