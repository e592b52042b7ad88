/*
 * Wraps any value as a success or, when it holds the standard library's internal Result.Failure,
 * as a failure; the suppression lets the code name that internal class.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
package valvovia

import java.io.Serializable

@JvmInline
public value class CatchingResult2 public constructor(
    public val value: Any?
) : Serializable {
    public fun exceptionOrNull(): Throwable? =
        when (value) {
            is Result.Failure -> value.exception
            else -> null
        }

    public override fun toString(): String =
        when (value) {
            is Result.Failure -> value.toString()
            else -> "Success($value)"
        }

    public companion object
}
