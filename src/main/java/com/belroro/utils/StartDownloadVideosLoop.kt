package com.belroro.utils

// Starts the downloads one after another and stops at the first one that fails to start.
internal suspend fun DownloadHelper.startDownloadVideos(videos: List<DownloadVideoInfo>) {
    // Videos are started in list order; an empty list starts nothing.
    for (videoInfo in videos) {
        if (!startDownloadVideo(
                videoInfo.videoType,
                videoInfo.videoId,
                videoInfo.catalogueType,
                videoInfo.rootBackground,
                videoInfo.rootTitle,
            )
        ) {
            // Videos after the failed one are never attempted; earlier starts are kept.
            return
        }
    }
}
