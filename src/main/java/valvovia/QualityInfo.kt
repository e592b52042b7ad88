package valvovia

/** The manifest's data for one quality. */
interface QualityInfo
