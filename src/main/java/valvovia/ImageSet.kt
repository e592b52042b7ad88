package valvovia

/** The artwork set of a video; one thing with [com.belroro.repositories.models.VideoAssets]. */
typealias ImageSet = com.belroro.repositories.models.VideoAssets
