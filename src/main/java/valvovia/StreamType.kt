package valvovia

/**
 * Kind of stream: a live broadcast or video on demand (the constants [StreamTypeMapping] switches on).
 */
enum class StreamType {
    Live,
    Vod,
}
