package valvovia

/**
 * A read-only view of legacy preferences, keyed by their plain names, that a migration copies from.
 */
interface PreferencesSnapshot {
    fun asMap(): Map<String, Any?>
}
