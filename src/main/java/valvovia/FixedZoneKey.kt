package valvovia

import java.time.ZoneId

/**
 * A [ZoneKey] for a zone with one fixed offset, such as UTC.
 */
class FixedZoneKey(zoneId: ZoneId) : ZoneKey(zoneId)
