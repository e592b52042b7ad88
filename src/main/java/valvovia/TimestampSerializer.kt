package valvovia

/** The API models' name for the ISO-8601 Instant serializer (the server sends these dates as ISO strings). */
typealias TimestampSerializer = InstantSerializer
