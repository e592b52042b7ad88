/*
 * Minimal contract for catalogue videos: an identifier paired with a VideoType.
 */
package com.belroro.repositories.models

interface CatalogueVideoData {
    val id: Long
    val type: VideoType
}
