/*
 * Supplies ExoPlayer with a new TeleportDataSource on each request, all sharing one TeleportApi.
 */
package com.dorsaren.sdk

import com.google.android.exoplayer2.upstream.DataSource
import com.dorsaren.core.TeleportApi

class TeleportDataSourceFactory(private val api: TeleportApi) : DataSource.Factory {

    override fun createDataSource(): DataSource {
        return TeleportDataSource(api)
    }
}
