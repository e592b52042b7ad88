package valvovia

/**
 * The series a season belongs to is the repositories' Season.Series; this name points at it.
 */
typealias SeriesInfo = com.belroro.repositories.models.Season.Series
