/*
 * Refreshes audience data from the Mediahills endpoint and caches it in the mediahills_prefs
 * shared preferences. updateMediahillsData checks the cached expiry and the recheck flag. It then
 * resolves the url's mustaches on the IO dispatcher and calls MediahillsApi through the given
 * Retrofit with a bearer token. A successful result is passed to saveToPrefs. Failures are logged
 * and leave the cache as it was.
 */
package ru.welsavia.channelone.tv1player.providers

import android.content.Context
import android.content.SharedPreferences
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.Call
import retrofit2.Retrofit
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Url
import ru.welsavia.channelone.tv1player.api.entries.MediahillsResult
import ru.welsavia.channelone.tv1player.tracker.internal.model.ApiMustacheResolver
import ru.welsavia.channelone.tv1player.util.Loggi
import ru.welsavia.channelone.tv1player.util.TimeUtils
import ru.welsavia.channelone.tv1player.util.await

object MediahillsProvider {

    interface MediahillsApi {
        @GET
        fun getMediahillsData(
            @Header("Authorization") token: String,
            @Url url: String?
        ): Call<MediahillsResult?>?
    }

    /**
     * Writes the expiry, the recheck flag and the members' genders and ages, each list joined by
     * colons. Null members and null fields are dropped, so two members where one lacks a gender
     * store a single gender. An unparsable expiry writes no timestamp, so any earlier one stays.
     */
    private fun saveToPrefs(context: Context, data: MediahillsResult) {
        val editor = context.getSharedPreferences("mediahills_prefs", Context.MODE_PRIVATE).edit()
        // Expiry date is sent as a UTC timestamp string
        val expiryDate = data.expiryDate?.let {
            try {
                val format = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", TimeUtils.russianLocale)
                format.timeZone = TimeZone.getTimeZone("UTC")
                // The input is uppercased so a lowercase t or z separator still matches the
                // pattern.
                format.parse(it.uppercase(Locale.ROOT))
            } catch (e: ParseException) {
                Loggi.e("String to date parse error: ", e)
                null
            }
        }
        expiryDate?.let { editor.putLong("expiry_timestamp", it.time) }
        editor.putBoolean("recheck_on_channel_change", data.recheckOnChannelChange ?: false)
        editor.putString("members_gender", data.socioDemographics?.mapNotNull { it?.gender }
            ?.joinToString(":") ?: "")
        editor.putString("members_age", data.socioDemographics?.mapNotNull { it?.age }
            ?.joinToString(":") ?: "")
        editor.apply()
    }

    suspend fun updateMediahillsData(
        context: Context?,
        url: String?,
        token: String?,
        isMediahills: Boolean,
        retrofit: Retrofit,
        apiMustacheResolver: ApiMustacheResolver,
        sourceId: String
    ) {
        val expireTimeStamp = Date().time
        if (context == null) return
        val prefs: SharedPreferences =
            context.getSharedPreferences("mediahills_prefs", Context.MODE_PRIVATE)
        // Cached data is still valid and no refresh was requested
        if (!prefs.getBoolean("recheck_on_channel_change", false)
            && expireTimeStamp < prefs.getLong(
                "expiry_timestamp", Long.MAX_VALUE
            )
        ) {
            // With no stored expiry, the default Long.MAX_VALUE counts as unexpired. Only while
            // the cache is valid does isMediahills decide, and true still forces a fetch.
            if (!isMediahills) return
        }

        withContext(Dispatchers.IO) {
            // Without a url or token nothing is fetched and the cache is untouched.
            if (url.isNullOrEmpty() || token.isNullOrEmpty()) return@withContext

            apiMustacheResolver.setEpgId(sourceId)

            val parsedUrl = apiMustacheResolver.resolveMustaches(url)

            val mediahillsApi = retrofit.create(MediahillsApi::class.java)

            try {
                val data = mediahillsApi
                    .getMediahillsData("Bearer $token", parsedUrl)
                    ?.await()
                // A null body or any status other than success saves nothing.
                if (data?.status != "success") return@withContext

                saveToPrefs(context, data)

            } catch (e: Exception) {
                Loggi.e("MEDIAHILLS_PROVIDER", e)
            }
        }
    }
}
