package valvovia

/**
 * The sample clock of an Ogg stream as SeekMapAdapter reads it: samples (granules) per second.
 */
class OggSampleClock(@JvmField val sampleRate: Int)
