/*
 * Turns an error response body into an AdultOnlyContentException. The body is read as a plain map,
 * and code, message and details.reason are pulled out with defaults. Only the adults-only reason
 * yields an exception object; every other body is logged and aborts parsing.
 */
package com.belroro.di.moshi

import com.belroro.repositories.source.network.exceptions.AdultOnlyContentException
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import timber.log.Timber

class ContentErrorConverter : JsonAdapter<RuntimeException>() {

    override fun fromJson(reader: JsonReader): AdultOnlyContentException {
        val data = reader.readJsonValue()
        val map = data as? Map<String, Any?>
        // readJsonValue returns JSON numbers as Double
        val code = (map?.get("code") as? Number)?.toInt() ?: 404
        val message = map?.get("message") as? String ?: ""
        val reason =
            (map?.get("details") as? Map<String, Any?>)?.get("reason") as? String ?: ""

        // Example: code 403.0 with reason availableForAdultsOnly gives an exception with code 403,
        // and a missing code counts as 404, so a body with only that reason also matches.
        if (code == 404 && reason == "availableForAdultsOnly" || code == 403 && reason == "availableForAdultsOnly") {
            return AdultOnlyContentException(
                code = code,
                message = message,
                details = AdultOnlyContentException.Details(reason)
            )
        } else {
            Timber.e(
                "code=$code" +
                        " message=$message" +
                        " reason=$reason"
            )
            throw RuntimeException("Unable to convert error")
        }
    }

    override fun toJson(writer: JsonWriter, value: RuntimeException?) {
        throw UnsupportedOperationException("ContentErrorConverter::toJson is not supported.")
    }
}
