/*
 * Resolves a playback URL from a VLightConfig in two network steps on the IO dispatcher. First the
 * unbeat endpoint is asked whether a lock is set. Only if it is not is the beat endpoint fetched
 * and its JSON read for a URL. Both steps use the shared OkHttp client and parse bodies with Gson.
 * Success false means the config or its beat URL was missing, the HTTP status was unsuccessful, or
 * an IOException occurred. Success true with a null URL covers a lock, a missing body, an empty or
 * invalid URL, and other parse or runtime errors.
 */
package ru.welsavia.channelone.tv1player.util

import android.webkit.URLUtil
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import java.io.IOException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.Request
import ru.welsavia.channelone.tv1player.api.RetrofitSimpleClient
import ru.welsavia.channelone.tv1player.api.entries.VLightBeatEntry
import ru.welsavia.channelone.tv1player.api.entries.VLightConfig
import ru.welsavia.channelone.tv1player.api.entries.VLightUnBeatEntry

object VLightUtils {
    /**
     * The url is non-null only together with success true.
     */
    class FetchVLightBeatResult(val url: String?, val success: Boolean)

    /**
     * A null config passes the lock check as unlocked, then yields success false from the beat
     * fetch.
     */
    suspend fun getActualUrl(vLightConfig: VLightConfig?): FetchVLightBeatResult {
        // When locked, the beat url is not requested at all
        if (checkIsVLightLock(vLightConfig)) {
            return FetchVLightBeatResult(url = null, success = true)
        }
        return fetchVLightBeatUrl(vLightConfig)
    }

    /**
     * A null config, a missing url or any exception counts as unlocked. Only a lock value that parses
     * to 1 locks.
     */
    private suspend fun checkIsVLightLock(vLightConfig: VLightConfig?): Boolean =
        withContext(Dispatchers.IO) {
            try {
                if (vLightConfig == null) return@withContext false
                val unBeatUrl = vLightConfig.vlunbeat ?: return@withContext false
                val request = Request.Builder().url(unBeatUrl).build()
                val response = RetrofitSimpleClient.getOkHttpClient().newCall(request).execute()
                val bodyString = response.body?.string() ?: return@withContext false
                val gson = Gson()
                val unBeatEntry: VLightUnBeatEntry? = gson.fromJson(bodyString, VLightUnBeatEntry::class.java)
                // A lock of "1" gives true; "0", "yes" or a missing value gives false.
                return@withContext unBeatEntry?.result?.lock?.toIntOrNull() == 1
            } catch (e: Exception) {
                Loggi.e(e, subTag = "GET_RESERVE_FLAG") { "exception: ${e.message}" }
                return@withContext false
            }
        }

    private suspend fun fetchVLightBeatUrl(vLightConfig: VLightConfig?): FetchVLightBeatResult =
        withContext(Dispatchers.IO) {
            try {
                if (vLightConfig == null) return@withContext FetchVLightBeatResult(null, false)
                val beatUrl = vLightConfig.vlbeat ?: return@withContext FetchVLightBeatResult(null, false)
                val request = Request.Builder().url(beatUrl).build()
                val response = RetrofitSimpleClient.getOkHttpClient().newCall(request).execute()
                // A non-2xx status is a failure. The response is closed here because its body is
                // never read.
                if (!response.isSuccessful) {
                    response.close()
                    return@withContext FetchVLightBeatResult(null, false)
                }
                // A missing body counts as success with no URL, unlike a bad status.
                val bodyString = response.body?.string() ?: return@withContext FetchVLightBeatResult(null, success = true)
                val gson = Gson()
                val beatEntry: VLightBeatEntry? = gson.fromJson(bodyString, VLightBeatEntry::class.java)
                val resolvedUrl = beatEntry?.result?.vlightUrl
                // An empty value, or one URLUtil does not accept as a URL, gives success with no
                // URL rather than a failure.
                if (resolvedUrl.isNullOrEmpty() || !URLUtil.isValidUrl(resolvedUrl)) {
                    return@withContext FetchVLightBeatResult(null, success = true)
                }
                return@withContext FetchVLightBeatResult(url = resolvedUrl, success = true)
            } catch (e: JsonSyntaxException) {
                Loggi.e(e, subTag = "GET_RESERVE_FLAG") { "exception: ${e.message}" }
                return@withContext FetchVLightBeatResult(null, success = true)
            } catch (e: IOException) {
                Loggi.e(e, subTag = "GET_RESERVE_FLAG") { "exception: ${e.message}" }
                return@withContext FetchVLightBeatResult(null, false)
            } catch (e: Exception) {
                Loggi.e(e, subTag = "GET_RESERVE_FLAG") { "exception: ${e.message}" }
                return@withContext FetchVLightBeatResult(null, success = true)
            }
        }
}
