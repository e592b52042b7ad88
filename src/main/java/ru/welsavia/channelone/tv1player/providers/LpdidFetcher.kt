/*
 * Fetches an Lpdid and stores its value under the key "lpdid" in the adfox preferences. fetch()
 * rewrites the url, sends the call asynchronously and suspends until ContinuationCallback resumes
 * it. Any exception is logged rather than thrown to the caller.
 */
package ru.welsavia.channelone.tv1player.providers

import kotlin.coroutines.suspendCoroutine

import ru.welsavia.channelone.tv1player.api.ContinuationCallback
import ru.welsavia.channelone.tv1player.tracker.internal.model.MustacheUtils
import ru.welsavia.channelone.tv1player.util.Loggi
import ru.welsavia.channelone.tv1player.util.PreferencesManager

import retrofit2.Retrofit

import ru.welsavia.channelone.tv1player.api.entries.Lpdid

class LpdidFetcher(private val url: String?, private val retrofit: Retrofit) {
    suspend fun fetch() {
        // A null or empty url means there is nothing to fetch, so no request is made.
        if (url.isNullOrEmpty()) return
        val api = retrofit.create(AdFoxProvider.AdApi::class.java)
        try {
            // Request the JSON variant of the response instead of XML
            var lpdidUrl = url.replace("([?|&])t=xml".toRegex(), "$1t=json")
            // Every "{{rand}}" placeholder is replaced, ignoring case, with a value from
            // MustacheUtils.randomU32 before the request is sent.
            lpdidUrl = lpdidUrl.replace("{{rand}}", MustacheUtils.randomU32, true)
            val call = api.getLpdid(lpdidUrl) ?: return
            val data = suspendCoroutine<Lpdid?> { continuation -> call.enqueue(ContinuationCallback(continuation)) }
            // A null response or a null value leaves any previously stored lpdid unchanged.
            data?.value?.let {
                PreferencesManager.adfoxPreferencesHelper.putString("lpdid", it)
            }
        } catch (e: Exception) {
            Loggi.e("Error while fetching lpdid: $url", e)
        }
    }
}
