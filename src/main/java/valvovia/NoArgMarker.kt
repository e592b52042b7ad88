/*
 * Class whose only constructor takes a DefaultConstructorMarker and ignores it.
 */
package valvovia

import kotlin.jvm.internal.DefaultConstructorMarker

@Suppress("UNUSED_PARAMETER")
class NoArgMarker(marker: DefaultConstructorMarker?)
