package valvovia

/** The type of a video item; one thing with [com.belroro.repositories.models.VideoType]. */
typealias ContentType = com.belroro.repositories.models.VideoType
