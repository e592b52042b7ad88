package valvovia

import com.yandex.mobile.ads.instream.InstreamAdLoader
import com.yandex.mobile.ads.instream.InstreamAdRequestConfiguration
import com.yandex.mobile.ads.instream.inroll.InrollQueueProvider

suspend fun fetchAdBreaks(request: InstreamAdRequest): AdBreakDataWrapper {
  val context = request.context
  val extras = request.parameters
  val loader = InstreamAdLoader(context)
  val requestConfig = InstreamAdRequestConfiguration.Builder(request.pageId)
    .setParameters(extras)
    .apply {
      request.categoryId?.let { setCategoryId(it) }
    }
    .build()

  return try {
    LoadMode.loadInstreamAd(
      loader,
      context,
      requestConfig
    )
      ?.let { AdBreakDataWrapper(InrollQueueProvider(context, it).getQueue(), extras) }
      ?: AdBreakDataWrapper(null, extras)
  } catch (e: Exception) {
    e.printStackTrace()
    AdBreakDataWrapper(null, extras)
  }
}
