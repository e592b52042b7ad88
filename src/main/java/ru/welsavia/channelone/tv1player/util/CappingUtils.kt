/*
 * Downloads a force-capping configuration over HTTP and parses it from JSON, reporting failures
 * through a shared state flow instead of throwing. fetchForceCapping runs the blocking call on the
 * IO dispatcher and returns the parsed config or null. Each failure path writes a CappingState
 * naming the URL and cause, so collectors of state can see why a fetch failed.
 */
package ru.welsavia.channelone.tv1player.util

import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import java.io.IOException
import java.net.HttpURLConnection
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.withContext
import okhttp3.Request
import ru.welsavia.channelone.tv1player.api.RetrofitSimpleClient
import ru.welsavia.channelone.tv1player.api.entries.ForceCappingResult

internal object CappingUtils {
    /**
     * Starts as null and is written only on failure, so a later successful fetch leaves the last
     * error in place.
     */
    private val mutableState = MutableStateFlow<CappingState?>(null)
    val state = mutableState.asStateFlow()

    suspend fun fetchForceCapping(url: String): ForceCappingResult.Config? {
        return withContext(Dispatchers.IO) {
            try {
                val request = Request.Builder()
                    .url(url)
                    .build()
                val response =
                    RetrofitSimpleClient.getOkHttpClient().newCall(request).execute()
                // A successful response with no body returns null without touching the state.
                if (response.isSuccessful) {
                    response.body?.string()
                        ?.let {
                            Gson().fromJson(
                                it,
                                ForceCappingResult::class.java
                            ).config
                        }
                } else {
                    // Closed here because the body is never read on this branch, and the recorded
                    // code is the real HTTP status.
                    response.close()
                    mutableState.value =
                        CappingState.RequestHttpErrorCode(
                            response.code,
                            url,
                            Exception("Bad response")
                        )
                    null
                }
            } catch (e: JsonSyntaxException) {
                mutableState.value = CappingState.ParseResponseError(url, e)
                Loggi.e("GET_FORCE_CAPPING_CONFIG", e)
                null
            } catch (e: IOException) {
                // Transport failures carry no status, so they are recorded as HTTP 400.
                mutableState.value =
                    CappingState.RequestHttpErrorCode(HttpURLConnection.HTTP_BAD_REQUEST, url, e)
                Loggi.e("GET_FORCE_CAPPING_CONFIG", e)
                null
            } catch (e: IllegalArgumentException) {
                // OkHttp's url() throws this for a malformed URL, which is also recorded as 400.
                mutableState.value =
                    CappingState.RequestHttpErrorCode(HttpURLConnection.HTTP_BAD_REQUEST, url, e)
                Loggi.e("GET_FORCE_CAPPING_CONFIG", e)
                null
            } catch (e: Exception) {
                // Any other exception is recorded as a parse error.
                mutableState.value = CappingState.ParseResponseError(url, e)
                Loggi.e("GET_FORCE_CAPPING_CONFIG", e)
                null
            }
        }
    }

    /**
     * Two failure kinds: one for unreadable responses and one carrying an HTTP status code.
     */
    sealed interface CappingState {
        data class ParseResponseError(val url: String, val ex: Exception) : CappingState

        data class RequestHttpErrorCode(val code: Int, val url: String, val ex: Exception) :
            CappingState
    }
}
