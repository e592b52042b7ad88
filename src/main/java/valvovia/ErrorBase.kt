package valvovia

/**
 * An error shown on an input field; name tells which kind (for example "errorText") and
 * fieldValue gives what the field displays.
 */
abstract class ErrorBase(val name: String) {
    abstract fun fieldValue(): Any
}
