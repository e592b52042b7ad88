/*
 * Fetches an offline Widevine license for a DASH title and returns its key set id as Base64 text.
 * It blocks the calling thread while the work runs on the IO dispatcher.
 */
package com.belroro.utils.player

import android.content.Context
import android.util.Base64
import androidx.core.net.toUri
import androidx.media3.common.util.UnstableApi
import androidx.media3.common.util.Util
import androidx.media3.datasource.okhttp.OkHttpDataSource
import androidx.media3.exoplayer.dash.DashUtil
import androidx.media3.exoplayer.drm.DrmSessionEventListener
import androidx.media3.exoplayer.drm.OfflineLicenseHelper
import dagger.hilt.android.qualifiers.ApplicationContext
import io.sentry.Sentry
import javax.inject.Inject
import javax.inject.Singleton
import kotlin.properties.Delegates
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import timber.log.Timber

@Singleton
@UnstableApi
class LicenseDownloader @Inject constructor(
  @ApplicationContext context: Context,
  okHttpClient: OkHttpClient,
) {
  private val drmSessionEventListener: DrmSessionEventListener.EventDispatcher = object : DrmSessionEventListener.EventDispatcher() {}
  private val okHttpFactory = OkHttpDataSource.Factory(okHttpClient).setUserAgent(Util.getUserAgent(context, "ua"))
  private val dataSource: OkHttpDataSource = okHttpFactory.createDataSource()
  /**
   * The notNull delegate throws if this is read before its first assignment in downloadLicense.
   */
  private var offlineLicenseHelper: OfflineLicenseHelper by Delegates.notNull()

  /**
   * Loads the manifest, picks the first period's format that carries DRM init data, and requests
   * its license from licenseUrl. If there is no such format, or anything throws (which is logged
   * and sent to Sentry), an empty byte array is encoded instead. A new helper is created on each
   * call and released in finally.
   */
  fun downloadLicense(manifestUrl: String, licenseUrl: String): String {
    return runBlocking(Dispatchers.IO) {
      val offLine = try {
        offlineLicenseHelper = OfflineLicenseHelper.newWidevineInstance(
          licenseUrl,
          false,
          okHttpFactory,
          mapOf(),
          drmSessionEventListener
        )

        val dasManifest = DashUtil.loadManifest(dataSource, manifestUrl.toUri())
        val selectedFormat = DashUtil.loadFormatWithDrmInitData(dataSource, dasManifest.getPeriod(0))

        if (selectedFormat != null) {
          offlineLicenseHelper.downloadLicense(selectedFormat)
        } else {
          ByteArray(0)
        }
      } catch (exception: Throwable) {
        Timber.e(exception.localizedMessage)
        Sentry.captureException(exception)
        ByteArray(0)
      } finally {
        offlineLicenseHelper.release()
      }
      Base64.encodeToString(offLine, Base64.DEFAULT)
    }
  }
}
