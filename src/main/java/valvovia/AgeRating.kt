package valvovia

/**
 * The models' age restriction is the repositories' age mark (Age0 .. Age18, Age18 by default).
 */
typealias AgeRating = com.belroro.repositories.models.AgeMarkData
