/*
 * Pairs a RequestInternal with a segment id that may be null; equality covers both fields.
 */
package valvovia

import com.dorsaren.core.internal.RequestInternal

public data class RequestContext(
    public val request: RequestInternal,
    public val segmentId: String?
)
