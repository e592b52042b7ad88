package valvovia

/**
 * An event from preparing an ad (an error while preparing it, the end of its playback, ...).
 */
abstract class AdEvent
