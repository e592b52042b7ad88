package valvovia

/**
 * This is the com.belroro.utils.analytics.models UtmPayload; this name points at it.
 */
internal typealias UtmPayload = com.belroro.utils.analytics.models.UtmPayload
