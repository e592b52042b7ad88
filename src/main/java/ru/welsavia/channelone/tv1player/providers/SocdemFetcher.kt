/*
 * Requests socdem data for one EPG id and content id and, on success, stores a parsed config under
 * that EPG id in the socdem preferences. fetch() writes the EPG id into the shared ConfigStore ad
 * params, builds the url, sends an authorized request and suspends until the callback resumes.
 * Success and no_info responses are reported to analytics. Any other status is only logged, and
 * thrown errors are both logged and reported.
 */
package ru.welsavia.channelone.tv1player.providers

import com.google.gson.JsonObject

import kotlin.coroutines.suspendCoroutine

import valvovia.AdParamKey
import valvovia.AdTrackingReporter
import valvovia.ConfigStore
import valvovia.ConfigStoreSource
import valvovia.ConsentConfigParser
import ru.welsavia.channelone.tv1player.api.ContinuationCallback
import valvovia.SocdemParams
import valvovia.SocdemPreferences
import valvovia.TextCodec
import valvovia.AdLogger

import retrofit2.Retrofit

class SocdemFetcher(
    private val urlBuilder: ConfigStoreSource,
    private val epgId: String,
    private val contentId: String,
    private val analytics: AdTrackingReporter?,
    private val retrofit: Retrofit,
    private val authParams: SocdemParams
) {
    suspend fun fetch() {
        // The EPG id is stored in the shared ad params before the url is built
        val store = urlBuilder as ConfigStore
        ConfigStore.adParams[AdParamKey.EPG_ID] = epgId
        val socdemUrl = store.buildUrl(contentId)
        analytics?.reportSocdemRequest(socdemUrl)
        val api = retrofit.create(SocdemProvider.SocdemApi::class.java)

        try {
            // The header is the token after the Bearer scheme: a token abc gives "Bearer abc".
            val token = "Bearer " + authParams.token
            val socdemCall = api.getSocdemData(token, socdemUrl)
            val response = suspendCoroutine<JsonObject?> { continuation -> socdemCall.enqueue(ContinuationCallback(continuation)) }

            // A null response or a missing status field falls to the else branch, where it is only
            // logged.
            when (response?.get("status")?.asString) {
                SocdemProvider.SocdemStatus.SUCCESS.value -> {
                    val config = ConsentConfigParser.parseConfig(response, authParams.socdemParamsMap)
                    // The value stored is the parsed config's toString, keyed by EPG id, so a
                    // later success for the same EPG id overwrites it.
                    SocdemPreferences.socdemPreferencesHelper.putString(epgId, config.toString())
                    analytics?.setSocdemResult(TextCodec.encode(response.toString()))
                    analytics?.sendSocdemLoad(socdemUrl)
                }
                SocdemProvider.SocdemStatus.NO_INFO.value -> {
                    // no_info is reported the same way as success, but nothing is saved to
                    // preferences.
                    analytics?.setSocdemResult(TextCodec.encode(response.toString()))
                    analytics?.sendSocdemLoad(socdemUrl)
                }
                else -> {
                    AdLogger.e("Error while requesting socdem for $epgId.")
                }
            }
        } catch (e: Exception) {
            AdLogger.e("Error while fetching socdem for $epgId: ${e.message}", e)
            // The error report carries the url already built. When analytics is null, the error is
            // only logged.
            analytics?.sendSocdemError(e, socdemUrl)
        }
    }
}
