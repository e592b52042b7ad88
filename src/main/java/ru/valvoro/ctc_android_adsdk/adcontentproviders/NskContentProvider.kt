/*
 * Builds a configured NskAds instance from NskSettings, the debug flag and three timeouts, and
 * hands it back with the settings in a DataWrapper. awaitContent runs the whole build on the main
 * dispatcher in a fixed chain: global params first, then network timeouts, then Everest params,
 * then NskAds itself. awaitAdMeta returns an empty NskMeta, and getView returns a view created
 * once per provider.
 */
package ru.valvoro.ctc_android_adsdk.adcontentproviders

import android.content.Context
import android.view.View
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import nsk.ads.sdk.NskAds
import nsk.ads.sdk.library.configurator.enums.DeviceType
import nsk.ads.sdk.libsettings.globalparams.EverestParams
import nsk.ads.sdk.libsettings.globalparams.GlobalParams
import nsk.ads.sdk.libsettings.net.NetworkTimeouts
import ru.valvoro.ctc_android_adsdk.nsk.NskDeviceType
import ru.valvoro.ctc_android_adsdk.nsk.NskSettings
import ru.valvoro.ctc_android_adsdk.view.NskAdsView
import ru.valvoro.interfaces.AdContentProvider
import ru.valvoro.interfaces.adstate.AdMeta

class NskContentProvider(
    private val nskSettings: NskSettings,
    private val context: Context,
    private val debugMode: Boolean,
    private val connectTimeout: Int,
    private val readTimeout: Int,
    private val writeTimeout: Int
) : AdContentProvider {

    companion object {}

    class NskMeta : AdMeta

    data class DataWrapper(
        val initializedNskAds: NskAds?,
        val nskSettings: NskSettings,
        val tagsListManifest: List<String>,
        val currentPosition: Any? = null
    )

    /**
     * This list is never filled, so every DataWrapper built here receives the same empty list.
     */
    private val tagsListManifest = listOf<String>()
    /**
     * Created on the first getView call; later calls return the same NskAdsView instance.
     */
    private val view by lazy {
        NskAdsView(context)
    }

    /**
     * coroutineScope waits for its async child, so the returned Deferred has already finished when
     * the caller gets it, and any exception from the builders is rethrown by this call.
     */
    override suspend fun awaitContent(): Deferred<DataWrapper> {
        return coroutineScope {
            async(Dispatchers.Main) {
                val dt = nskSettings.deviceType

                // Only NskDeviceType.Mobile maps to DeviceType.mobile; any other device type
                // becomes stb.
                val gpBuilder = GlobalParams.Builder(
                    nskSettings.bundleId,
                    if (dt is NskDeviceType.Mobile) DeviceType.mobile else DeviceType.stb,
                    nskSettings.uid,
                    nskSettings.lmt
                )

                // An empty or whitespace-only huaweiId skips the OAID entirely.
                if (nskSettings.huaweiId.isNotBlank()) {
                    gpBuilder.setHuaweiOaid(nskSettings.huaweiId)
                }

                if (debugMode) gpBuilder.debugEnvironment()
                val globalParams = gpBuilder.build()

                // All three timeout ints are read as milliseconds, so a connectTimeout of 5000
                // gives a five-second connect limit.
                val tunit = TimeUnit.MILLISECONDS

                val networkTimeouts = NetworkTimeouts.Builder()
                    .setConnectTimeout(connectTimeout, tunit)
                    .setWriteTimeout(writeTimeout, tunit)
                    .setReadTimeOut(readTimeout, tunit)
                    .build()

                // everestSettings may be null; the safe calls below then pass null to every
                // Everest setter.
                val everestParams = nskSettings.everestSettings

                val everestBuilder = EverestParams.Builder()
                    .setChannelSlug(everestParams?.channelSlug)
                    .setValvoroUid(everestParams?.valvoroUid)
                    .setValvoroSdkVersion(everestParams?.valvoroSdkVersion)
                    .setValvoroSlug(everestParams?.valvoroSlug)
                    .setContractorProjectId(everestParams?.contractorProjectId)
                    .setContractorSeasonId(everestParams?.contractorSeasonId)
                    .setContractorCategoryId(everestParams?.contractorCategoryId)
                    .setRenExtOrInt(everestParams?.renExtOrInt)
                    .build()


                val nskAds = NskAds.Builder(globalParams)
                    .setNetworkTimeouts(networkTimeouts)
                    .setEverestParams(everestBuilder)
                    .build()

                // currentPosition keeps its default of null.
                DataWrapper(nskAds, nskSettings, tagsListManifest)
            }
        }
    }

    /**
     * NskMeta has no members, so this metadata carries no data.
     */
    override suspend fun awaitAdMeta(): Deferred<NskMeta> {
        return coroutineScope {
            async {
                NskMeta()
            }
        }
    }

    override fun getView(): View = view
}
