package valvovia

/**
 * An enum of a DivKit text input. Written from its caller TypeConverter, which only tests whether
 * a value is one, so no constant is named here.
 */
enum class InputSetting
