/*
 * Models an upload response: a token with its expiry, plus the uploaded attachments, whose
 * thumbnails reuse the Attachment type. All fields have defaults, so the no-argument constructor,
 * as used for EMPTY, builds a complete empty object.
 */
package com.belroro.repositories.models

import com.squareup.moshi.Json
import java.util.Date

data class ZendeskUploadResponse(
    val upload: Upload = Upload()
) {
    companion object {
        val EMPTY = ZendeskUploadResponse()
    }

    data class Upload(
        val token: String = "",
        @Json(name = "expires_at") val expiresAt: Date = Date(),
        val attachments: List<Attachment> = emptyList(),
        val attachment: Attachment = Attachment()
    ) {
        data class Attachment(
            val id: Long = 0,
            val url: String = "",
            @Json(name = "file_name") val fileName: String = "",
            @Json(name = "content_url") val contentUrl: String = "",
            @Json(name = "mapped_content_url") val mappedContentUrl: String = "",
            @Json(name = "content_type") val contentType: String = "",
            val size: Long = 0,
            val width: Float = 0f,
            val height: Float = 0f,
            val inline: Boolean = false,
            val deleted: Boolean = false,
            val thumbnails: List<Attachment> = emptyList()
        )
    }
}
