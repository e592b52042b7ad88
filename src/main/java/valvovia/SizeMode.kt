package valvovia

/**
 * The size of a card: its constants and their order are those that [SizeModeMapping] switches on.
 */
enum class SizeMode {
    Small,
    Medium,
    Large,
}
