/*
 * Lets types expose a Long id together with a VideoType.
 */
package com.belroro.repositories.models

interface VideoData {
    val id: Long
    val type: VideoType
}
