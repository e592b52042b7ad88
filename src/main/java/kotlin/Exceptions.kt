/*
 * Extensions that record a suppressed exception and capture a throwable's printed stack trace as
 * text.
 */
package kotlin

import java.io.PrintWriter
import java.io.StringWriter
import kotlin.internal.HidesMembers
import kotlin.internal.IMPLEMENTATIONS

@SinceKotlin("1.4")
@HidesMembers
public fun Throwable.a(exception: Throwable): Unit {
    // A throwable is never added as suppressed to itself.
    if (this !== exception) {
        IMPLEMENTATIONS.addSuppressed(this, exception)
    }
}

@SinceKotlin("1.4")
public fun Throwable.b(): String {
    val sw = StringWriter()
    val pw = PrintWriter(sw)
    printStackTrace(pw)
    pw.flush()
    return sw.toString()
}
