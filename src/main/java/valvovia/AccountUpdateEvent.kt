package valvovia

/**
 * The type AccountViewModel keeps as its selected type; NONE, its starting value, is the only
 * constant it names. Written from AccountViewModel, its only caller.
 */
enum class AccountUpdateEvent {
    NONE
}
