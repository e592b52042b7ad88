package valvovia

/**
 * An entry kept for offline viewing; OfflineContent ties a download and an episode to its owner.
 */
interface OfflineRecord
