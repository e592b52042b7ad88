/*
 * Plain enum with two constants and no fields or behaviour.
 */
package com.belroro.lists.watching.download

enum class DownloadVideoType {
    VIDEO_ROOT,
    VIDEO_EPISODES
}
