/*
 * Declares an internal class whose only constructor takes a nullable DefaultConstructorMarker.
 */
package valvovia

import kotlin.jvm.internal.DefaultConstructorMarker

internal class ConstructorMarkerHolder3(marker: DefaultConstructorMarker?)
