/*
 * Fetches an offline Widevine license for a DASH stream and returns it as Base64 text. The
 * constructor builds one OkHttp-backed data source factory with a user agent, plus one data source
 * from it, and both the manifest load and the license request go through them. Each
 * downloadLicense call creates a fresh OfflineLicenseHelper, loads the manifest, reads the
 * DRM-bearing format of the first period, requests the license and then releases the helper.
 * Errors are logged, sent to Sentry and turn into an empty license.
 */
package com.belroro.player

import dagger.hilt.android.qualifiers.ApplicationContext
import android.content.Context
import android.net.Uri
import android.util.Base64

import androidx.media3.common.util.UnstableApi
import androidx.media3.common.util.Util
import androidx.media3.datasource.okhttp.OkHttpDataSource
import androidx.media3.exoplayer.dash.DashUtil
import androidx.media3.exoplayer.drm.DrmSessionEventListener
import androidx.media3.exoplayer.drm.OfflineLicenseHelper

import io.sentry.Sentry

import javax.inject.Inject

import kotlin.properties.Delegates

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking

import okhttp3.OkHttpClient

import timber.log.Timber

@UnstableApi
class LicenseDownloader @Inject constructor(
    @ApplicationContext context: Context,
    okHttpClient: OkHttpClient
) {

    /**
     * Replaced on every downloadLicense call and released in its finally block; reading it before
     * the first assignment throws.
     */
    private var offlineLicenseHelper by Delegates.notNull<OfflineLicenseHelper>()
    private val drmSessionEventListener = object : DrmSessionEventListener.EventDispatcher() {}
    private val dataSourceFactory: OkHttpDataSource.Factory
    private val dataSource: OkHttpDataSource

    init {
        val userAgent = Util.getUserAgent(context, "ua")
        dataSourceFactory = OkHttpDataSource.Factory(okHttpClient)
            .setUserAgent(userAgent)
        dataSource = dataSourceFactory.createDataSource()
    }

    /**
     * Loads the DASH manifest, fetches the offline Widevine license for its first
     * video (or audio) representation and returns it Base64-encoded.
     * Returns an empty encoded string when no license could be obtained.
     */
    fun downloadLicense(
        manifestUrl: String,
        licenseUrl: String
    ): String {
        // Blocks the calling thread until the manifest and license requests finish on the IO
        // dispatcher.
        return runBlocking(Dispatchers.IO) {
            var license: ByteArray = byteArrayOf()
            @Suppress("TooGenericExceptionCaught")
            try {
                offlineLicenseHelper = OfflineLicenseHelper.newWidevineInstance(
                    licenseUrl,
                    dataSourceFactory,
                    drmSessionEventListener
                )

                val manifest = DashUtil.loadManifest(
                    dataSource,
                    Uri.parse(manifestUrl)
                )

                // Only the first period is inspected; the result is null when that period yields
                // no format with DRM init data.
                val format = DashUtil.loadFormatWithDrmInitData(
                    dataSource,
                    manifest.getPeriod(0)
                )

                license = with(offlineLicenseHelper) {
                    format?.let { dashFormat ->
                        downloadLicense(dashFormat)
                    } ?: byteArrayOf()
                }
            } catch (e: Throwable) {
                Timber.e(e.localizedMessage)
                Sentry.captureException(e)
                license = byteArrayOf()
            } finally {
                offlineLicenseHelper.release()
            }

            // Base64.DEFAULT wraps long output across lines and ends it with a newline.
            return@runBlocking Base64.encodeToString(license, Base64.DEFAULT)
        }
    }
}
