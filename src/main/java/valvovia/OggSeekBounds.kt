package valvovia

/**
 * What SeekMapAdapter needs to estimate a seek position in an Ogg stream: the sample clock, the
 * total number of samples, and the byte range of the payload (dataEnd exclusive).
 */
class OggSeekBounds(
    @JvmField val format: OggSampleClock,
    @JvmField val totalSamples: Long,
    @JvmField val dataStart: Long,
    @JvmField val dataEnd: Long,
)
