/*
 * An ErrorBase named "errorText" that carries one message string, exposes it as its field value
 * and compares by that string.
 */
package valvovia

class ErrorText(val value: String) : ErrorBase("errorText") {
    override fun fieldValue(): Any = value

    override fun equals(other: Any?): Boolean =
        this === other || (other is ErrorText && value == other.value)

    override fun hashCode(): Int = value.hashCode()

    override fun toString(): String =
        "ErrorText(value=$value)"
}
