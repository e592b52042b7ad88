/*
 * Holds the parameters of a segment-open message and turns them into a JSON string through Moshi,
 * with value equality over all six properties.
 */
package com.dorsaren.core.webview.messages.to_js

import com.squareup.moshi.JsonClass
import com.squareup.moshi.Moshi
import com.dorsaren.core.webview.JsonRepresented

/**
 * Has no members of its own and only serves as the outer class of SegmentRequestParams.
 */
class SegmentOpenMessage {
    /**
     * Moshi codegen builds the adapter for this class from this annotation, and toJson looks it
     * up by class.
     */
    @JsonClass(generateAdapter = true)
    class SegmentRequestParams(
        val type: Int,
        val segmentType: Int,
        val timeslot: Long,
        val size: Long,
        val url: String,
        val cleanUrl: String,
    ) : JsonRepresented {
        /**
         * Each call asks moshi for the adapter again and returns that adapter's JSON text for this
         * instance.
         */
        override fun toJson(moshi: Moshi): String {
            val adapter = moshi.adapter(SegmentRequestParams::class.java)

            return adapter.toJson(this)
        }

        /**
         * Compares all six properties, strings first, so two instances are equal only when every
         * property matches.
         */
        override fun equals(other: Any?): Boolean =
            when {
                this === other -> true
                other !is SegmentRequestParams -> false
                url != other.url -> false
                cleanUrl != other.cleanUrl -> false
                type != other.type -> false
                timeslot != other.timeslot -> false
                segmentType != other.segmentType -> false
                size != other.size -> false
                else -> true
            }

        /**
         * Folds the same six properties that equals compares, using the multiplier 31, so equal
         * instances share a hash code.
         */
        override fun hashCode(): Int {
            var result = url.hashCode()
            result = 31 * result + cleanUrl.hashCode()
            result = 31 * result + type.hashCode()
            result = 31 * result + timeslot.hashCode()
            result = 31 * result + segmentType.hashCode()
            result = 31 * result + size.hashCode()
            return result
        }

        /**
         * Shows only url, cleanUrl, type and timeslot; segmentType and size are left out, so
         * different instances can print the same text.
         */
        override fun toString(): String = "{url:$url, cleanUrl:$cleanUrl, type:$type}, timeslot:$timeslot"
    }
}
