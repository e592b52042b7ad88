/*
 * Loads instream ad breaks for one request and wraps the result together with that request's
 * parameters. A request configuration is built from the page id, the extra parameters and an
 * optional category id, and is then passed to the suspending loader extension. A loaded ad becomes
 * an inroll queue; a null result or any exception gives a wrapper with a null queue, so callers
 * always receive a wrapper.
 */
package valvovia

import com.yandex.mobile.ads.instream.InstreamAdLoader
import com.yandex.mobile.ads.instream.InstreamAdRequestConfiguration
import com.yandex.mobile.ads.instream.inroll.InrollQueueProvider
import ru.valvoro.ctc_android_adsdk.adcontentproviders.YandexInstreamContentProvider as InstreamAdRequest
import ru.valvoro.ctc_android_adsdk.adcontentproviders.YandexInstreamContentProvider.DataWrapper as AdBreakDataWrapper
import ru.valvoro.extensions.loadInstreamAdSuspend

suspend fun fetchAdBreaks(request: InstreamAdRequest): AdBreakDataWrapper {
  val context = request.context
  val extras = request.params
  val loader = InstreamAdLoader(context)
  val requestConfig = InstreamAdRequestConfiguration.Builder(request.pageId)
    .setParameters(extras)
    .apply {
      // The category id is set only when the request carries one; otherwise the builder keeps its
      // default.
      request.categoryId?.let { setCategoryId(it) }
    }
    .build()

  return try {
    (InstreamAdLoader::loadInstreamAdSuspend)(
      loader,
      context,
      requestConfig
    )
      ?.let { AdBreakDataWrapper(InrollQueueProvider(context, it).queue, extras) }
      ?: AdBreakDataWrapper(null, extras)
  } catch (e: Exception) {
    e.printStackTrace()
    AdBreakDataWrapper(null, extras)
  }
}
