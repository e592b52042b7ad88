/*
 * Maps Instant to and from ISO-8601 UTC text through Instant.parse and Instant.toString; any other
 * text format makes parse throw.
 */
package com.belroro.di.moshi

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import java.time.Instant

class InstantConverter {

    @FromJson
    fun fromJson(string: String): Instant {
        return Instant.parse(string)
    }

    @ToJson
    fun toJson(instant: Instant): String {
        return instant.toString()
    }
}
