/*
 * Requests a Yandex instream ad and turns it into an inroll queue, and gives the ad content
 * interface a lazily built view plus empty VAST metadata. awaitContent builds the request from the
 * constructor values, loads on the main dispatcher and wraps the queue with the parameters.
 * getView and awaitAdMeta share one view.
 */
package ru.valvoro.ctc_android_adsdk.adcontentproviders

import android.content.Context
import android.view.View
import com.yandex.mobile.ads.instream.InstreamAdBreakQueue
import com.yandex.mobile.ads.instream.InstreamAdLoader
import com.yandex.mobile.ads.instream.InstreamAdRequestConfiguration
import com.yandex.mobile.ads.instream.inroll.Inroll
import com.yandex.mobile.ads.instream.inroll.InrollQueueProvider
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import ru.valvoro.ctc_android_adsdk.view.YandexInstreamView
import ru.valvoro.extensions.loadInstreamAdSuspend
import ru.valvoro.interfaces.AdContentProvider
import ru.valvoro.interfaces.adstate.VastAdMeta

class YandexInstreamContentProvider(
    val context: Context,
    val pageId: String,
    val categoryId: String?,
    val params: Map<String, String>
) : AdContentProvider {
    /**
     * One instance serves both getView and awaitAdMeta.
     */
    private val view: YandexInstreamView by lazy { YandexInstreamView(context) }

    override fun getView(): View = view

    /**
     * coroutineScope waits for its async child, so the returned Deferred is already complete.
     */
    override suspend fun awaitContent(): Deferred<DataWrapper> {
        return coroutineScope {
            async(Dispatchers.Main) {
                val adLoader = InstreamAdLoader(context)
                val adRequestConfigurationBuilder = InstreamAdRequestConfiguration.Builder(pageId)
                    .setParameters(params)
                // A null category leaves the builder's default unchanged.
                categoryId?.let { adRequestConfigurationBuilder.setCategoryId(it) }

                val adRequestConfiguration = adRequestConfigurationBuilder.build()

                try {
                    val instreamAd = adLoader.loadInstreamAdSuspend(context, adRequestConfiguration)
                    // A null ad yields a null queue rather than an error.
                    val queue = instreamAd?.let { InrollQueueProvider(context, it).queue }
                    DataWrapper(queue, params)
                }catch (e:Exception){
                    e.printStackTrace()
                    DataWrapper(null, params)
                }
            }
        }
    }

    override suspend fun awaitAdMeta(): Deferred<VastAdMeta> {
        return coroutineScope {
            async(Dispatchers.Main) {
                // Touching the view creates it lazily on the main thread
                view
                VastAdMeta()
            }
        }
    }

    companion object {}

    data class DataWrapper(val data: InstreamAdBreakQueue<Inroll>?, val params: Map<String, String>)
}
