/*
 * Extension helpers for formatting and parsing UTC dates, matching strings against process names,
 * reading Volley error bodies and JSON keys, converting dp to px, and logging when a method runs
 * on the wrong thread. The date helpers never throw. On failure they log the error; the formatter
 * then returns an empty string and the parsers return the Unix epoch.
 */
package valvovia

import android.app.Activity
import android.content.Context
import android.content.res.Resources
import android.os.Looper
import android.view.ViewGroup
import cloud.galvenor.mobile_sdk.inapp.domain.models.InApp
import com.belroro.R
import com.android.volley.VolleyError
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import java.nio.charset.Charset
import kotlin.math.roundToInt

/**
 * 'Z' is literal text, so the output claims UTC whatever this value's zone is.
 */
internal fun ZonedDateTime.toSdkFormat(): String =
    runCatching {
        DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss'Z'").format(this)
    }.getOrElse { e ->
        LoggerHolder.logger.d("Error converting date", "Galvenor", e)
        ""
    }

/**
 * Parses text with no zone and pins it to UTC. Any other shape falls back to the epoch.
 */
internal fun String.parseDate(): ZonedDateTime = runCatching {
    ZonedDateTime.ofLocal(
        LocalDateTime.parse(this, DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss")),
        ZoneOffset.UTC,
        null
    )
}.getOrElse { e ->
    LoggerHolder.logger.d("Error converting date", "Galvenor", e)
    ZonedDateTime.ofLocal(
        LocalDateTime.parse("1970-01-01T00:00:00", DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss")),
        ZoneOffset.UTC,
        null
    )
}

/**
 * Like parseDate, but it requires a trailing literal Z, so text without one falls back to the
 * epoch.
 */
internal fun String.parseUtcDate(): ZonedDateTime = runCatching {
    ZonedDateTime.ofLocal(
        LocalDateTime.parse(this, DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss'Z'")),
        ZoneOffset.UTC,
        null
    )
}.getOrElse { e ->
    LoggerHolder.logger.d("Error converting date", "Galvenor", e)
    ZonedDateTime.ofLocal(
        LocalDateTime.parse("1970-01-01T00:00:00", DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss")),
        ZoneOffset.UTC,
        null
    )
}

/**
 * A null receiver or an empty values array yields false.
 */
internal fun String?.containsAnyOf(values: Array<String>, ignoreCase: Boolean = false): Boolean {
    return values.any { this != null && this.contains(it, ignoreCase) }
}

/**
 * Returns null when tags are null or empty, or when isEnabled is false.
 */
internal fun InApp.getTags(isEnabled: Boolean): Map<String, String>? {
    return tags?.takeIf { it.isNotEmpty() && isEnabled }
}

/**
 * Decodes the body with the charset named in the headers, defaulting to ISO-8859-1. A missing
 * response or an empty body gives an empty string.
 */
internal fun VolleyError.getDetailedMessage(): String =
    networkResponse?.data
        ?.takeIf { it.isNotEmpty() }
        ?.let {
            String(
                it,
                Charset.forName(HttpHeaderParser.parseCharset("ISO-8859-1", networkResponse?.headers ?: emptyMap()))
            )
        }
        ?: ""

/**
 * Any exception from the lookup becomes null, the same as a missing key.
 */
internal fun JsonObject.getJsonElement(key: String): JsonElement? =
    kotlin.runCatching { this[key] }
        .getOrNull()

/**
 * Uses the system display density: for example, 8 dp at density 2.75 becomes 22 px.
 */
internal fun Int.dpToPx(): Int = (this * Resources.getSystem().displayMetrics.density).roundToInt()

internal fun Activity?.getRootView() = this?.window?.decorView?.rootView as ViewGroup?

internal fun Double?.moreThan(value: Double): Boolean {
    return this != null && DoubleBound(value).check(this)
}

/**
 * If the resource is blank and packageName is com.app, any process whose name contains com.app
 * matches, including com.app:other.
 */
internal fun Context.isCurrentProcess(processName: String?): Boolean {
    val inAppProcessName = (
        getString(R.string.galvenor_android_process)
            .takeIf { it.isNotBlank() } ?: packageName
        )
    return processName.containsAnyOf(
        arrayOf(
            inAppProcessName,
            "${packageName}:$inAppProcessName",
            "$packageName$inAppProcessName"
        )
    )
}

/**
 * Only logs and never throws: verbose when main is required but missing, info when main is used
 * but unwanted.
 */
internal fun checkMainThread(methodName: String, isMain: Boolean) {
    val isMainLooper = (Looper.myLooper() == Looper.getMainLooper())

    if (isMain && !isMainLooper) {
        GalvenorSdk.logVerbose("Method $methodName must be called on the main thread")
    } else if (!isMain && isMainLooper) {
        GalvenorSdk.logInfo("Method $methodName should not be called on the main thread")
    }
}
