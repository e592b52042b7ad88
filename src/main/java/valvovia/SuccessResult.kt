/*
 * Wraps any successful result value, which toString prints as Success(result=...).
 */
package valvovia

data class SuccessResult(val value: Any) : Result2 {
    override fun toString(): String = "Success(result=$value)"
}
